package com.dianping.nvnetwork.util;

import com.dianping.nvnetwork.NVGlobal;

/**
 * Debug log of the network library under the tag "nvnetwork". Debug lines are written only while
 * {@link NVGlobal#debugLog()} is on; warnings and errors always.
 */
public class Log {

    public static final String TAG = "nvnetwork";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (NVGlobal.debugLog()) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        android.util.Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
