package com.sankuai.waimai.foundation.utils.log;

import android.util.Log;

/**
 * Logs caught exceptions for the waimai modules.
 */
public final class LogUtil {

    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void logException(Throwable tr) {
        Log.e(TAG, String.valueOf(tr), tr);
    }
}
