package com.meituan.android.common.kitefly.utils;

import android.util.Log;

import com.meituan.android.common.kitefly.KiteFly;

/**
 * KiteFly's log: lines reach logcat only while {@link KiteFly#isDebug} is on.
 */
public final class Logw {

    private Logw() {
    }

    public static void d(String tag, String message) {
        if (KiteFly.isDebug) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (KiteFly.isDebug) {
            Log.i(tag, message);
        }
    }
}
