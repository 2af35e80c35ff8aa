package com.meituan.android.common.babel.utils;

import android.util.Log;

import com.meituan.android.common.babel.BabelReporter;

/**
 * Babel's log: lines reach logcat only while Babel debug is on ({@link BabelReporter#setIsDebug}).
 */
public final class Logw {

    private Logw() {
    }

    public static void d(String tag, String message) {
        if (BabelReporter.isDebug) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (BabelReporter.isDebug) {
            Log.i(tag, message);
        }
    }
}
