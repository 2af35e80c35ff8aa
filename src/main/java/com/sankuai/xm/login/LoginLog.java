/*
 * Static login-module logging helpers; each method passes its message, arguments or Throwable
 * unchanged to the MLog method of the same level, adding only the tag. Formatting and filtering
 * are left to MLog.
 */
package com.sankuai.xm.login;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.log.MLog;

/**
 * Every call goes to the MLog logger under the fixed tag "login", so all login output can
 * be filtered by that one tag.
 */
public class LoginLog {
    public static final String TAG = "login";

    static {
        Paladin.record(4892273409313437188L);
    }

    /**
     * The args array is handed straight to MLog, which does any placeholder formatting.
     */
    public static void v(String msg, Object... args) {
        MLog.v(TAG, msg, args);
    }

    public static void d(String msg, Object... args) {
        MLog.d(TAG, msg, args);
    }

    public static void i(String msg, Object... args) {
        MLog.i(TAG, msg, args);
    }

    public static void w(String msg, Object... args) {
        MLog.w(TAG, msg, args);
    }

    public static void e(String msg, Object... args) {
        MLog.e(TAG, msg, args);
    }

    public static void e(Throwable tr) {
        MLog.e(TAG, tr);
    }

    public static void e(Throwable tr, String msg, Object... args) {
        MLog.e(TAG, tr, msg, args);
    }

    /**
     * The single-argument overloads call MLog's plain-message form rather than passing an empty
     * varargs array.
     */
    public static void i(String msg) {
        MLog.i(TAG, msg);
    }

    public static void e(String msg) {
        MLog.e(TAG, msg);
    }

    public static void d(String msg) {
        MLog.d(TAG, msg);
    }
    
    /**
     * verbose and warn are long-name aliases for the same MLog calls as v and w without arguments.
     */
    static public void verbose(String message) {
        MLog.v(TAG, message);
    }

    static public void warn(String message) {
        MLog.w(TAG, message);
    }


}
