package com.meituan.met.mercury.load.utils;

import android.util.Log;

/**
 * Debug log of the loader.
 */
public class Logger {
    public static final String TAG = "DDLoader";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
