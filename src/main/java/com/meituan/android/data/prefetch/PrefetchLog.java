package com.meituan.android.data.prefetch;

import android.util.Log;

/**
 * Log wrapper of the prefetch SDK: every line is "[module] tag: msg"; info lines go to logcat only in debug
 * builds, error lines always.
 */
public class PrefetchLog {

    private static String format(String module, String tag, String msg) {
        return "[" + module + "] " + tag + ": " + msg;
    }

    public static void log(String module, String tag, String msg) {
        if (PrefetchBuildConfig.DEBUG) {
            Log.i(module, format(module, tag, msg));
        }
    }

    public static void logError(String module, String tag, String msg) {
        Log.e(module, format(module, tag, msg));
    }

    public static void error(String module, String tag, String msg, Throwable e) {
        Log.e(module, format(module, tag, msg), e);
    }

    public static void logException(String module, String tag, String msg, Throwable e) {
        error(module, tag, msg, e);
    }

    /** Short form of {@link #log}. */
    public static void a(String module, String tag, String msg) {
        log(module, tag, msg);
    }

    /** Short form of {@link #logError}. */
    public static void b(String module, String tag, String msg) {
        logError(module, tag, msg);
    }
}
