package com.meituan.android.common.statistics.utils;

import android.util.Log;

/**
 * Debug log of the statistics library.
 */
public final class LogUtil {
    private static final String TAG = "statistics";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logE(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
