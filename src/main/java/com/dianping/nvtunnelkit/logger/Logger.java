package com.dianping.nvtunnelkit.logger;

import android.util.Log;

/**
 * Log of the tunnel kit and the shark services. Debug lines are written only while debug output
 * is on ({@link #setLogDebug(boolean)}, switched by DebugManager); "shark" lines are the ones kept
 * in release builds too.
 */
public class Logger {

    private static final String SHARK_TAG = "shark";

    private static volatile boolean logDebug;

    public static void setLogDebug(boolean debug) {
        logDebug = debug;
    }

    public static boolean isLoggable() {
        return logDebug;
    }

    public static void d(String tag, String msg) {
        if (logDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void shark(String tag, String msg) {
        Log.i(SHARK_TAG, tag + ": " + msg);
    }

    public static void shark(Throwable throwable) {
        Log.w(SHARK_TAG, throwable);
    }

    public static void shark(String tag, Throwable throwable) {
        Log.w(SHARK_TAG, tag, throwable);
    }

    public static void shark(String tag, String msg, Throwable throwable) {
        Log.w(SHARK_TAG, tag + ": " + msg, throwable);
    }
}
