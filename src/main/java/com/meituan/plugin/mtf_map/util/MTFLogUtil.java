/*
 * Sends messages to android.util.Log under the single tag MTFMap. One wrapper per priority funnels
 * into a private method, which drops null or empty messages and, when the public debug flag is
 * false, also drops VERBOSE and DEBUG. The flag is mutable shared state read on every call, so
 * changing it takes effect at once.
 */
package com.meituan.plugin.mtf_map.util;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MTFLogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(797100924185805891L);
    }

    public static final String TAG = "MTFMap";

    public static boolean debug = true;//是否为debug线上版本

    public static void v(String msg) {
        log(Log.VERBOSE, msg);
    }

    public static void d(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, msg);
    }

    public static void w(String msg) {
        log(Log.WARN, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int priority, String msg){
        if (TextUtils.isEmpty(msg)){
            return;
        }
        // INFO, WARN and ERROR pass whatever the value of debug.
        if (!debug && priority <= Log.DEBUG){
            return;
        }
        switch (priority){
            case Log.VERBOSE:
                Log.v(TAG, msg);
                break;
            case Log.DEBUG:
                Log.d(TAG, msg);
                break;
            case Log.INFO:
                Log.i(TAG, msg);
                break;
            case Log.WARN:
                Log.w(TAG, msg);
                break;
            case Log.ERROR:
                Log.e(TAG, msg);
                break;
            // The five public wrappers pass only handled priorities, so they never reach this
            // case.
            default:
                Log.w(TAG, msg);
                break;
        }
    }
}
