package com.sankuai.waimai.touchmatrix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small persistent key-value store of the touch matrix (SharedPreferences "touchmatrix").
 */
public final class CompatMRNScene {

    private static final String PREFS_NAME = "touchmatrix";

    private CompatMRNScene() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putLong(Context context, String key, long value) {
        if (context != null) {
            prefs(context).edit().putLong(key, value).apply();
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return context == null ? defaultValue : prefs(context).getLong(key, defaultValue);
    }
}
