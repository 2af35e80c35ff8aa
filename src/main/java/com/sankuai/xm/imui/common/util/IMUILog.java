package com.sankuai.xm.imui.common.util;

import com.sankuai.xm.log.MLog;

/**
 * The IM UI kit's log, under the tag "IMUI"; messages are format strings with their arguments.
 */
public class IMUILog {

    private static final String TAG = "IMUI";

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
