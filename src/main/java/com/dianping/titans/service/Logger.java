package com.dianping.titans.service;

import android.util.Log;

import com.sankuai.meituan.android.knb.KNBWebManager;

/** Debug log of the titans cache service; written only in debug builds of KNB. */
public final class Logger {
    public static final String TAG = "titans-service";

    private Logger() {
    }

    public static void debug(String msg) {
        if (KNBWebManager.isDebug()) {
            Log.d(TAG, msg);
        }
    }
}
