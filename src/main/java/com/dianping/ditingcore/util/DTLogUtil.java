package com.dianping.ditingcore.util;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * SDK内部使用的日志工具类<br/>
 */
final public class DTLogUtil {
    /**
     * 日志输出的标记<br/>
     */
    public static final String TAG = "Diting SDK";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否输出Log<br/>
     */
    public static boolean mIsEnable = false;

    static {
        Paladin.record(-5333427285252605463L);
    }

    /**
     * 设置是否输出Log<br/>
     *
     * @param isEnable 是否输出Log<br/>
     */
    public static void enableLog(boolean isEnable) {
        // This writes the public static flag directly. The flag starts as false, so nothing is
        // logged until enableLog(true) is called.
        mIsEnable = isEnable;
    }

    /**
     * Log.v<br/>
     *
     * @param msg 待输出的信息<br/>
     */
    public static void v(String msg) {
        // The flag is read on every call, so toggling it affects the next message. Callers still
        // build the message string even when logging is off.
        if (mIsEnable) {
            Log.v(TAG, msg);
        }
    }

    /**
     * Log.v<br/>
     *
     * @param tag 指定的标记<br/>
     * @param msg 待输出的信息<br/>
     */
    public static void v(String tag, String msg) {
        // This uses the same gate as the one-argument form, but the given tag replaces TAG.
        if (mIsEnable) {
            Log.v(tag, msg);
        }
    }

    /**
     * Log.d<br/>
     *
     * @param msg 待输出的信息<br/>
     */
    public static void d(String msg) {
        if (mIsEnable) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Log.d<br/>
     *
     * @param tag 指定的标记<br/>
     * @param msg 待输出的信息<br/>
     */
    public static void d(String tag, String msg) {
        if (mIsEnable) {
            Log.d(tag, msg);
        }
    }

    /**
     * Log.i<br/>
     *
     * @param msg 待输出的信息<br/>
     */
    public static void i(String msg) {
        if (mIsEnable) {
            Log.i(TAG, msg);
        }
    }

    /**
     * Log.i<br/>
     *
     * @param tag 指定的标记<br/>
     * @param msg 待输出的信息<br/>
     */
    public static void i(String tag, String msg) {
        if (mIsEnable) {
            Log.i(tag, msg);
        }
    }

    /**
     * Log.w<br/>
     *
     * @param msg 待输出的信息<br/>
     */
    public static void w(String msg) {
        if (mIsEnable) {
            Log.w(TAG, msg);
        }
    }

    /**
     * Log.w<br/>
     *
     * @param tag 指定的标记<br/>
     * @param msg 待输出的信息<br/>
     */
    public static void w(String tag, String msg) {
        if (mIsEnable) {
            Log.w(tag, msg);
        }
    }

    /**
     * Log.e<br/>
     *
     * @param msg 待输出的信息<br/>
     */
    public static void e(String msg) {
        if (mIsEnable) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Log.e<br/>
     *
     * @param tag 指定的标记<br/>
     * @param msg 待输出的信息<br/>
     */
    public static void e(String tag, String msg) {
        if (mIsEnable) {
            Log.e(tag, msg);
        }
    }
}
