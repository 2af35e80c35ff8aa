package com.meituan.passport.utils;

import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.passport.DebugConfig;

/**
 * Passport's trace log: each line names the place it was written from, what happened and any
 * extra detail, and goes to Logan under the passport tag. Exceptions are logged the same way;
 * in a debug build they are also printed, or thrown where the caller asks for it.
 */
public final class LogUtils3 {
    public static final String TAG = "Passport";
    public static final String[] TAGS = new String[]{TAG};
    public static final int LOG_TYPE = 3;

    private LogUtils3() {
    }

    public static void log(String method, String message, String extra) {
        Logan.w(TAG + ", " + method + ", " + message + ", " + extra, LOG_TYPE, TAGS);
    }

    /** A line whose message is a format filled with args. */
    public static void log(String method, String format, Object... args) {
        log(method, String.format(format, args), "");
    }

    public static void logInfo(String method, String message) {
        log(method, message, "");
    }

    /** An error line; also printed in a debug build. */
    public static void e(String method, String message, String extra) {
        log(method, message, extra);
        if (DebugConfig.isDebug()) {
            Log.e(TAG, method + ", " + message + ", " + extra);
        }
    }

    public static void log(Throwable throwable) {
        logException(throwable);
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        log("exception", throwable.toString(), Log.getStackTraceString(throwable));
        if (DebugConfig.isDebug()) {
            Log.e(TAG, "exception", throwable);
        }
    }

    public static void printException(Throwable throwable) {
        logException(throwable);
    }

    public static void reportException(Throwable throwable) {
        logException(throwable);
    }

    /** Logs the problem; a debug build throws it so it is not missed. */
    public static void throwExceptionIfDebug(String message) {
        log("throwExceptionIfDebug", message, "");
        if (DebugConfig.isDebug()) {
            throw new IllegalStateException(message);
        }
    }

    public static void throwExceptionIfDebug(Throwable throwable) {
        logException(throwable);
        if (DebugConfig.isDebug()) {
            throw new IllegalStateException(throwable);
        }
    }
}
