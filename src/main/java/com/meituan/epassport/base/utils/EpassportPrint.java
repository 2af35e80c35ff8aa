/*
 * Wraps android.util.Log so that a message at each level is written only while the static
 * LOG_DEBUG switch is on. While it is off, every call returns without doing anything.
 */
package com.meituan.epassport.base.utils;

import android.util.Log;

import com.meituan.android.paladin.Paladin;

/**
 * 输出日志
 *
 */
public class EpassportPrint {

    static {
        Paladin.record(-7908816793692833547L);
    }

    /**
     * This is off by default. Setting it to true turns on output for all seven methods at once,
     * because each call reads the flag when it runs.
     */
    public static boolean LOG_DEBUG = false;

    public static void v(String tag, String msg) {
        if (LOG_DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LOG_DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LOG_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable e) {
        if (LOG_DEBUG) {
            Log.w(tag, msg, e);
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        if (LOG_DEBUG) {
            Log.e(tag, msg, e);
        }
    }

}
