package com.sankuai.waimai.alita.core.utils;

import android.util.Log;

/**
 * Debug log of the Alita engine, under the tag "Alita".
 */
public final class AlitaLog {

    public static final String TAG = "Alita";

    public static void a(String msg) {
        log(msg);
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
