package com.meituan.android.common.horn;

import android.util.Log;

/**
 * Horn's log: lines reach logcat only while Horn is in debug mode ({@link Horn#debug(android.content.Context, boolean)}).
 */
public final class Logw {

    private Logw() {
    }

    public static void d(String tag, String message) {
        if (Horn.isDebugMode()) {
            Log.d(tag, message);
        }
    }
}
