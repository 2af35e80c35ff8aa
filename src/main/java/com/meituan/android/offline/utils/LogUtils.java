/*
 * Gates Android log calls by a static minimum level, so by default only error messages reach
 * logcat.
 */
package com.meituan.android.offline.utils;

import android.util.Log;

public final class LogUtils {

    /**
     * Android priorities rise from VERBOSE to ERROR, and a message prints when level is at most
     * its priority, so setting level to Log.DEBUG also lets info and warn through.
     */
    public static int level = Log.ERROR;

    private static int getLevel() {
        return level;
    }

    private static void verbose(String tag, String msg) {
        if (level <= Log.VERBOSE) {
            Log.v(tag, msg);
        }
    }

    private static void debug(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    private static void info(String tag, String msg) {
        if (level <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    private static void warn(String tag, String msg) {
        if (level <= Log.WARN) {
            Log.w(tag, msg);
        }
    }

    private static void error(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }
}
