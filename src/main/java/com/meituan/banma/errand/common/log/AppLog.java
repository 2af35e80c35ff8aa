package com.meituan.banma.errand.common.log;

import com.meituan.banma.base.common.log.Logger2;

/**
 * Log entry points of the errand module; everything goes through the base library's Logger2.
 */
public final class AppLog {

    public static void log(String tag, String msg) {
        Logger2.logInfo(tag, msg);
    }

    public static void logObject(String tag, Object content) {
        Logger2.logDebug(tag, content);
    }

    public static void logError(String tag, Throwable tr) {
        Logger2.logException(tag, tr);
    }

    public static void logException(String tag, Throwable tr) {
        Logger2.logException(tag, tr);
    }

    public static void error(String tag, Throwable tr) {
        Logger2.logException(tag, tr);
    }

    public static void e(String tag, Throwable tr) {
        Logger2.logException(tag, tr);
    }
}
