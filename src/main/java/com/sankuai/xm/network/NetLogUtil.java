package com.sankuai.xm.network;

import com.sankuai.xm.log.MLog;

/**
 * Log front of the network module (same tag as LogUtil). Every call goes to MLog under the fixed tag "network".
 */
public class NetLogUtil {
    public static final String TAG = "network";

    public static void v(String format, Object... args) {
        MLog.v(TAG, format, args);
    }

    public static void d(String format, Object... args) {
        MLog.d(TAG, format, args);
    }

    public static void i(String format, Object... args) {
        MLog.i(TAG, format, args);
    }

    public static void w(String format, Object... args) {
        MLog.w(TAG, format, args);
    }

    public static void e(String format, Object... args) {
        MLog.e(TAG, format, args);
    }

    public static void e(Throwable throwable) {
        MLog.e(TAG, throwable);
    }

    public static void e(Throwable throwable, String format, Object... args) {
        MLog.e(TAG, throwable, format, args);
    }
}
