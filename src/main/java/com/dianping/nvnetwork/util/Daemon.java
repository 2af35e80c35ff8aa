/*
 * Holds at most one background HandlerThread named daemon, created lazily and shut down by stop.
 * start and stop are synchronized on the class and coordinate through shouldStop and
 * atomicReference, while looper starts the thread when none exists and returns the main Looper if
 * there is still no thread afterwards.
 */
package com.dianping.nvnetwork.util;

import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class Daemon {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4358348043102586428L);
    }

    public static AtomicBoolean shouldStop = new AtomicBoolean(true);
    public static AtomicReference<HandlerThread> atomicReference = new AtomicReference<>();

    public synchronized static void start() {
        // 判断线程是否存在，不存在就新建线程
        if (atomicReference.get() == null) {
            HandlerThread daemon = new HandlerThread("daemon");
            // shouldStop is true at class load and after stop, so a thread is started only from
            // that state.
            if (shouldStop.get()) {
                shouldStop.set(false);
                daemon.start();
                atomicReference.set(daemon);
            }
        }
    }
    
    public synchronized static void stop() {
        shouldStop.set(true);
        HandlerThread daemon = atomicReference.get();
        if (daemon != null) {
            daemon.quit();
            atomicReference.set(null);
        }
    }
    
    public static Looper looper() {
        if (atomicReference.get() == null) {
            start();
        }
        HandlerThread daemon = atomicReference.get();
        // getLooper on a started HandlerThread blocks until that thread's Looper is ready.
        return daemon == null ? Looper.getMainLooper() : daemon.getLooper();
    }
}
