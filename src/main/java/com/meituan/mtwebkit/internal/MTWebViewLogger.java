package com.meituan.mtwebkit.internal;

import android.util.Log;

/**
 * Log output of the MTWebView kernel layer: every line carries the caller's tag.
 * log/info write plain lines, error writes with its Throwable, logDetail writes longer diagnostic lines.
 */
public class MTWebViewLogger {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message, Throwable th) {
        Log.d(tag, String.valueOf(message), th);
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable th) {
        Log.e(tag, String.valueOf(message), th);
    }

    public static void logDetail(String tag, String message, Throwable th) {
        Log.v(tag, String.valueOf(message), th);
    }
}
