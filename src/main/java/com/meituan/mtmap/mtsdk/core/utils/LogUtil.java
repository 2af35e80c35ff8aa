package com.meituan.mtmap.mtsdk.core.utils;

import android.util.Log;

import java.util.Map;

/**
 * Log output of the map SDK under one tag. report writes a named event (with its values, if any) to the log.
 */
public class LogUtil {

    private static final String TAG = "mtmapsdk";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logWarning(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void report(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void report(String key, Map<String, Object> values) {
        Log.i(TAG, key + (values != null ? " " + values : ""));
    }
}
