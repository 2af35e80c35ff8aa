package com.meituan.android.knb.common;

import android.util.Log;

import com.meituan.android.knb.protocol.KnbContext;

/**
 * Log of the KNB container. Every line names its module (the Android log tag, e.g. "knb_core")
 * and the class or step that wrote it; lines written for a page carry that page's KnbContext, shown
 * as "ctx@id" so the lines of one page can be told apart. The many names are the forms callers
 * use; they differ only in level.
 */
public final class KnbLog {

    private static final String DEFAULT_MODULE = "knb";

    private KnbLog() {
    }

    public static void d(String module, String tag, String message) {
        print(Log.DEBUG, null, module, tag, message, null);
    }

    public static void debug(KnbContext context, String module, String tag, String message) {
        print(Log.DEBUG, context, module, tag, message, null);
    }

    public static void debug(String module, String tag, String message) {
        print(Log.DEBUG, null, module, tag, message, null);
    }

    public static void debug(String module, String tag, String message, Throwable throwable) {
        print(Log.DEBUG, null, module, tag, message, throwable);
    }

    public static void b(String module, String tag, String message) {
        print(Log.DEBUG, null, module, tag, message, null);
    }

    public static void b(KnbContext context, String module, String tag, String message) {
        print(Log.DEBUG, context, module, tag, message, null);
    }

    public static void log(String module, String tag, String message) {
        print(Log.INFO, null, module, tag, message, null);
    }

    public static void log(KnbContext context, String module, String tag, String message) {
        print(Log.INFO, context, module, tag, message, null);
    }

    public static void logInfo(String module, String tag, String message) {
        print(Log.INFO, null, module, tag, message, null);
    }

    public static void logInfo(KnbContext context, String module, String tag, String message) {
        print(Log.INFO, context, module, tag, message, null);
    }

    public static void logMessage(String module, String tag, String message) {
        print(Log.INFO, null, module, tag, message, null);
    }

    public static void logNotice(String module, String tag, String message) {
        print(Log.INFO, null, module, tag, message, null);
    }

    public static void info(String module, String tag, String message) {
        print(Log.INFO, null, module, tag, message, null);
    }

    public static void info(KnbContext context, String module, String tag, String message) {
        print(Log.INFO, context, module, tag, message, null);
    }

    public static void info(KnbContext context, String module, String tag, String message, Throwable throwable) {
        print(Log.INFO, context, module, tag, message, throwable);
    }

    public static void infoWithContext(KnbContext context, String module, String tag, String message) {
        print(Log.INFO, context, module, tag, message, null);
    }

    public static void logWithContext(KnbContext context, String module, String tag, String message) {
        print(Log.INFO, context, module, tag, message, null);
    }

    public static void logWithContext(KnbContext context, String module, String tag, String message, Throwable throwable) {
        print(Log.INFO, context, module, tag, message, throwable);
    }

    public static void a(KnbContext context, String module, String tag, String message) {
        print(Log.INFO, context, module, tag, message, null);
    }

    public static void a(String module, String tag, String message, Throwable throwable) {
        print(Log.INFO, null, module, tag, message, throwable);
    }

    public static void warn(String module, String tag, String message) {
        print(Log.WARN, null, module, tag, message, null);
    }

    public static void warn(KnbContext context, String module, String tag, String message) {
        print(Log.WARN, context, module, tag, message, null);
    }

    public static void warn(KnbContext context, String module, String tag, String message, Throwable throwable) {
        print(Log.WARN, context, module, tag, message, throwable);
    }

    public static void logWarn(String module, String tag, String message) {
        print(Log.WARN, null, module, tag, message, null);
    }

    public static void logWarning(String module, String tag, String message) {
        print(Log.WARN, null, module, tag, message, null);
    }

    public static void logContextWarning(KnbContext context, String module, String tag, String message) {
        print(Log.WARN, context, module, tag, message, null);
    }

    public static void warnWithContext(KnbContext context, String module, String tag, String message, Throwable throwable) {
        print(Log.WARN, context, module, tag, message, throwable);
    }

    public static void c(String module, String tag, String message) {
        print(Log.WARN, null, module, tag, message, null);
    }

    public static void c(KnbContext context, String module, String tag, String message, Throwable throwable) {
        print(Log.WARN, context, module, tag, message, throwable);
    }

    public static void error(String module, String tag, String message) {
        print(Log.ERROR, null, module, tag, message, null);
    }

    public static void error(String module, String tag, String message, Throwable throwable) {
        print(Log.ERROR, null, module, tag, message, throwable);
    }

    public static void error(KnbContext context, String module, String tag, String message, Throwable throwable) {
        print(Log.ERROR, context, module, tag, message, throwable);
    }

    public static void error(KnbContext context, String module, String tag, String message) {
        print(Log.ERROR, context, module, tag, message, null);
    }

    public static void e(String module, String tag, String message, Throwable throwable) {
        print(Log.ERROR, null, module, tag, message, throwable);
    }

    public static void logError(String module, String tag, String message) {
        print(Log.ERROR, null, module, tag, message, null);
    }

    public static void logError(String module, String tag, String message, Throwable throwable) {
        print(Log.ERROR, null, module, tag, message, throwable);
    }

    public static void logError(KnbContext context, String module, String tag, String message) {
        print(Log.ERROR, context, module, tag, message, null);
    }

    public static void logError(KnbContext context, String module, String tag, String message, Throwable throwable) {
        print(Log.ERROR, context, module, tag, message, throwable);
    }

    public static void logException(String module, String tag, String message, Throwable throwable) {
        print(Log.ERROR, null, module, tag, message, throwable);
    }

    public static void exception(String module, String tag, String message, Throwable throwable) {
        print(Log.ERROR, null, module, tag, message, throwable);
    }

    private static void print(int priority, KnbContext context, String module, String tag, String message, Throwable throwable) {
        try {
            StringBuilder sb = new StringBuilder();
            if (context != null) {
                sb.append("[ctx@").append(Integer.toHexString(System.identityHashCode(context))).append("] ");
            }
            if (tag != null) {
                sb.append(tag).append(": ");
            }
            sb.append(message);
            if (throwable != null) {
                sb.append('\n').append(Log.getStackTraceString(throwable));
            }
            Log.println(priority, module == null ? DEFAULT_MODULE : module, sb.toString());
        } catch (Throwable ignored) {
            // a log line must never break the caller
        }
    }
}
