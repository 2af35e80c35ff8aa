package com.sankuai.waimai.irmo.utils;

import android.util.Log;

/** Debug log of the irmo effect views. */
public final class AppInfo2 {
    private static final String TAG = "Irmo";

    private AppInfo2() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
