package com.sankuai.waimai.foundation.utils.log;

import android.util.Log;

/**
 * Tagged logging and throwable logging for the waimai modules.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logThrowable(Throwable tr) {
        Log.e(TAG, String.valueOf(tr), tr);
    }
}
