package com.sankuai.meituan.retrofit2;

import android.util.Log;

/**
 * Debug log of the library.
 */
final class LogUtil {
    private static final String TAG = "Retrofit";

    private LogUtil() {
    }

    static void log(String message) {
        Log.d(TAG, message);
    }
}
