package com.sankuai.meituan.mapfoundation.logcenter;

import android.util.Log;

import com.dianping.networklog.Logan;

/**
 * Log entry point of the map foundation. The one-letter methods write to logcat under "MTMap" at
 * one level each: a verbose, c info, d warn, e and f error. a(msg, type) writes to Logan with the
 * given Logan type instead; a(priority, msg) and log(priority, msg) take an android.util.Log
 * priority.
 */
public final class LogCenter {
    public static final String TAG = "MTMap";

    private LogCenter() {
    }

    public static void a(String msg) {
        Log.v(TAG, msg);
    }

    public static void c(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void f(String msg) {
        Log.e(TAG, msg);
    }

    public static void a(String msg, int loganType) {
        Logan.w(msg, loganType);
    }

    public static void a(int priority, String msg) {
        Log.println(priority, TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(int priority, String msg) {
        Log.println(priority, TAG, msg);
    }
}
