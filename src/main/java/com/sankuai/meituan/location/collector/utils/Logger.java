package com.sankuai.meituan.location.collector.utils;

import android.util.Log;

/** Debug log of the location collector. */
public class Logger {

    private static final String TAG = "LocationCollector";

    public static void log(String msg) {
        if (msg != null) {
            Log.d(TAG, msg);
        }
    }

    public static void logError(Throwable t) {
        if (t != null) {
            Log.e(TAG, t.toString(), t);
        }
    }
}
