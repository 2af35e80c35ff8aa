/*
 * Forwards each call to the matching android.util.Log method only while the static isDebug flag is
 * true, so with its default of false every message is dropped.
 */
package com.dianping.video.util;

import com.meituan.android.paladin.Paladin;

public class Log {

    static {
        Paladin.record(-5680251771937957324L);
    }

    /**
     * Public and static, so one switch covers the whole process; setDebug or a direct write both
     * change it.
     */
    public static boolean isDebug = false;

    public static void setDebug(boolean debug){
        isDebug = debug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            android.util.Log.e(tag, msg);
        }
    }

    /**
     * Passes the throwable through so its stack trace is logged with the message.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        if (isDebug) {
            android.util.Log.e(tag, msg, throwable);
        }
    }
}
