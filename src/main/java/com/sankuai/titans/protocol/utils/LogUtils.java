package com.sankuai.titans.protocol.utils;

import android.util.Log;

/**
 * Logging helpers of the Titans container.
 */
public final class LogUtils {
    private LogUtils() {
    }

    /**
     * The throwable's stack trace as text; empty for null.
     */
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
