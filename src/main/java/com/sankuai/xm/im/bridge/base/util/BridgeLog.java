/*
 * Thin static wrappers that forward every bridge log call to MLog under one shared tag, passing
 * message, format arguments and throwable through unchanged.
 */
package com.sankuai.xm.im.bridge.base.util;

import com.sankuai.xm.log.MLog;

/**
 * 桥接日志统一处理类
 */
public class BridgeLog {

    /**
     * Public and non-final, so reassigning it retags all later bridge log lines.
     */
    public static String LOG_TAG = "IMBridgeLog";

    public static void d(String log, Object... args) {
        MLog.d(LOG_TAG, log, args);
    }

    public static void i(String log, Object... args) {
        MLog.i(LOG_TAG, log, args);
    }

    public static void w(String log, Object... args) {
        MLog.w(LOG_TAG, log, args);
    }

    public static void e(Throwable t) {
        MLog.e(LOG_TAG, t);
    }

    public static void e(String log, Object... args) {
        MLog.e(LOG_TAG, log, args);
    }

    public static void e(Throwable t, String log, Object... args) {
        MLog.e(LOG_TAG, t, log, args);
    }

}
