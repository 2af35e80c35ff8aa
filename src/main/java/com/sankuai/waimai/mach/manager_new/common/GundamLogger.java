package com.sankuai.waimai.mach.manager_new.common;

import android.util.Log;

/** Log output of the Gundam bundle manager, under one tag. */
public final class GundamLogger {
    private static final String TAG = "Gundam";

    private GundamLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
