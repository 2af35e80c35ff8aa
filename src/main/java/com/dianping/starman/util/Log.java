package com.dianping.starman.util;

import com.dianping.starman.StarmanConfig;

/** Starman's debug log (logcat, debug mode only). */
public final class Log {
    public static final String TAG = "starman";

    private Log() {
    }

    public static void d(String msg) {
        if (StarmanConfig.getDebug()) {
            android.util.Log.d(TAG, String.valueOf(msg));
        }
    }
}
