package com.meituan.android.yoda.monitor.log;

/**
 * Debug log of the verification flow: each line goes to the Android log under its tag; upload
 * asks for the line to be kept for reporting, which here means it is logged at info level.
 */
public final class YodaLogger {

    private YodaLogger() {
    }

    public static void log(String tag, String message, boolean upload) {
        if (upload) {
            android.util.Log.i(tag, String.valueOf(message));
        } else {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }
}
