package com.meituan.phoenix.util;

import android.util.Log;

/**
 * Debug log of the Phoenix SDK.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
