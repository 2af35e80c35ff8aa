/*
 * Writes router log lines to Logan as warnings under a fixed tag and log type, swallowing any
 * Throwable so callers never fail.
 */
package com.meituan.android.ptcommonim.router.utils;

import com.dianping.networklog.Logan;

public final class RouterLogger {
    public static final String LOGAN_TAG = "ptcommonim-logan-tag";
    public static final int LOGAN_LOG_TYPE = 47;
    /**
     * 记录日志，异常时忽略
     *
     * @param log 日志内容
     */
    public static void log(String log) {
        try {
            // The tag is prefixed into the message text itself, joined by "--".
            Logan.w(LOGAN_TAG + "--" + log, LOGAN_LOG_TYPE);

        } catch (Throwable ignored) {
        }
    }




}
