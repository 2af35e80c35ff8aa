package com.dianping.util;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * One shared background thread for the network/cache layers' handlers; started on first use.
 */
public class Daemon {

    private static HandlerThread sThread;

    public static synchronized Looper looper() {
        if (sThread == null) {
            sThread = new HandlerThread("dianping_daemon");
            sThread.start();
        }
        return sThread.getLooper();
    }
}
