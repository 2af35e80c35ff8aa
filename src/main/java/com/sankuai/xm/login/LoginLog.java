package com.sankuai.xm.login;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.log.MLogImpl;

/**
 * Every call goes to the MLogImpl singleton under the fixed tag "login", so all login output can
 * be filtered by that one tag.
 */
public class LoginLog {
    public static final String TAG = "login";

    static {
        Paladin.record(4892273409313437188L);
    }

    public static void v(String msg, Object... args) {
        MLogImpl.getInstance().v(TAG, msg, args);
    }

    public static void d(String msg, Object... args) {
        MLogImpl.getInstance().d(TAG, msg, args);
    }

    public static void i(String msg, Object... args) {
        MLogImpl.getInstance().i(TAG, msg, args);
    }

    public static void w(String msg, Object... args) {
        MLogImpl.getInstance().w(TAG, msg, args);
    }

    public static void e(String msg, Object... args) {
        MLogImpl.getInstance().e(TAG, msg, args);
    }

    public static void e(Throwable tr) {
        MLogImpl.getInstance().e(TAG, tr);
    }

    public static void e(Throwable tr, String msg, Object... args) {
        MLogImpl.getInstance().e(TAG, tr, msg, args);
    }

    /**
     * The single-argument overloads, including verbose and warn, forward to the single-argument
     * logger calls instead of the varargs ones.
     */
    public static void i(String msg) {
        MLogImpl.getInstance().i(TAG, msg);
    }

    public static void e(String msg) {
        MLogImpl.getInstance().e(TAG, msg);
    }

    public static void d(String msg) {
        MLogImpl.getInstance().d(TAG, msg);
    }
    
    static public void verbose(String message) {
        MLogImpl.getInstance().v(TAG, message);
    }

    static public void warn(String message) {
        MLogImpl.getInstance().w(TAG, message);
    }


}
