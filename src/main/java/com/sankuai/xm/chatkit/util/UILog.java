package com.sankuai.xm.chatkit.util;

import com.sankuai.xm.log.MLog;

/**
 * Log of the chat UI kit, written through {@link MLog} under the tag "ChatKit".
 */
public class UILog {

    private static final String TAG = "ChatKit";

    public static void d(String message) {
        MLog.d(TAG, "%s", message);
    }

    public static void i(String message) {
        MLog.i(TAG, "%s", message);
    }

    public static void e(String message) {
        MLog.e(TAG, "%s", message);
    }

    public static void e(Throwable throwable) {
        MLog.e(TAG, throwable);
    }
}
