package com.meituan.mmp.lib.trace;

import android.util.Log;

/** Trace logging of the MMP container: joins the given parts into one line and writes it to logcat. */
public final class TraceLogger {
    private static final String TAG = "MMP";

    private TraceLogger() {
    }

    private static String join(Object... args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
            }
        }
        return sb.toString();
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, Object... args) {
        Log.d(tag, join(args));
    }

    public static void info(String tag, Object... args) {
        Log.i(tag, join(args));
    }

    public static void warn(String tag, Object... args) {
        Log.w(tag, join(args));
    }

    public static void error(String tag, Object... args) {
        Log.e(tag, join(args));
    }

    public static void log(String tag, Object... args) {
        Log.i(tag, join(args));
    }

    public static void logArgs(String tag, Object... args) {
        Log.i(tag, join(args));
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logForApp(String tag, String appId, Object... args) {
        Log.i(tag, "[" + appId + "] " + join(args));
    }

    public static void logError(String tag, Throwable e) {
        Log.e(tag, "", e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void logException(String tag, Throwable e) {
        Log.e(tag, "", e);
    }

    public static String getStackTraceString(Throwable th) {
        return Log.getStackTraceString(th);
    }

    /**
     * The local log of the container; its log is static, so it can be reached through any
     * reference, even a null one.
     */
    public static final class LocalLog {
        private LocalLog() {
        }

        public static void log(String tag, String message) {
            logMessage(tag, message);
        }
    }
}
