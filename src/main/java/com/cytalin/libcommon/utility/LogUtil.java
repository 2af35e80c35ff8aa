package com.cytalin.libcommon.utility;

import android.util.Log;

/**
 * Logging front of libcommon; forwards to android.util.Log.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
