package com.sankuai.statictunnel.LogAndMonitor;

import android.util.Log;

/**
 * Static-tunnel log helper: writes a tagged debug line.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
