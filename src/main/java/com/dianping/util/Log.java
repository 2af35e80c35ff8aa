package com.dianping.util;

/**
 * Logging front used by the network layers; forwards to android.util.Log. The one-argument forms
 * log under DEFAULT_TAG.
 */
public class Log {
    public static final String DEFAULT_TAG = "dianping";
    /**
     * Logging level; Integer.MAX_VALUE means debug logging is off.
     */
    public static int LEVEL = Integer.MAX_VALUE;

    /**
     * Whether messages of this level (android.util.Log.DEBUG, ...) are logged: level >= LEVEL.
     */
    public static boolean isLoggable(int level) {
        return level >= LEVEL;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }
}
