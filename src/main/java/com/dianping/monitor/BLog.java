package com.dianping.monitor;

import android.util.Log;

/**
 * 监控 SDK 自身的日志，写入 logcat。
 */
public final class BLog {

    private static final String TAG = "CatMonitor";

    private BLog() {
    }

    public static void d(Throwable throwable) {
        Log.d(TAG, String.valueOf(throwable), throwable);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
