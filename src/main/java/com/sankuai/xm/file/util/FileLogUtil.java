package com.sankuai.xm.file.util;

import com.sankuai.xm.log.MLog;

/**
 * Log front of the file transfer module. Every call goes to MLog under the fixed tag "file".
 */
public class FileLogUtil {
    public static final String TAG = "file";

    public static void v(String format, Object... args) {
        MLog.v(TAG, format, args);
    }

    public static void d(String format, Object... args) {
        MLog.d(TAG, format, args);
    }

    public static void i(String format, Object... args) {
        MLog.i(TAG, format, args);
    }

    public static void w(String format, Object... args) {
        MLog.w(TAG, format, args);
    }

    public static void e(String format, Object... args) {
        MLog.e(TAG, format, args);
    }

    public static void e(Throwable throwable) {
        MLog.e(TAG, throwable);
    }

    public static void e(Throwable throwable, String format, Object... args) {
        MLog.e(TAG, throwable, format, args);
    }

    /**
     * Logs a failure of the request with this id (the Request-Id header of an upload).
     */
    public static void e(String requestId, Throwable throwable) {
        MLog.e(TAG, throwable, "request %s failed", requestId);
    }
}
