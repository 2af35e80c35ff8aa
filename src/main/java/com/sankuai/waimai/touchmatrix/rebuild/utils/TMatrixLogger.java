// Stand-in for TouchMatrix's TMatrixLogger: written from the app's calls (not the original).
package com.sankuai.waimai.touchmatrix.rebuild.utils;

import android.util.Log;

/**
 * Logcat logger for TouchMatrix messages, all under one tag.
 */
public class TMatrixLogger {
    private static final String TAG = "TMatrix";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
