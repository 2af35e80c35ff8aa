/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.util;

import android.util.Log;

/** Engine log: messages go to the Android log under the tag "MachPro". */
public class MachProLogger {
    private static final String TAG = "MachPro";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
