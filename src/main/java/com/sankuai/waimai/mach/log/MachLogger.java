package com.sankuai.waimai.mach.log;

import android.util.Log;

/** Error log of the Mach engine, to the Android log. */
public final class MachLogger {
    private static final String TAG = "Mach";

    private MachLogger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
