/*
 * Debug-only logging facade for the image library. Every method checks the static
 * IMBaseEnvironment.isDebugging flag on each call and, when it is true, forwards to the
 * android.util.Log method of the same level; when false the call does nothing. Each level has
 * three overloads: tag and message; tag, message and throwable; and message alone, which logs
 * under TAG_DEFAULT.
 */
package com.dianping.imagemanager.utils;

import com.dianping.imagemanager.base.IMBaseEnvironment;
import com.meituan.android.paladin.Paladin;

public class Log {
    static {
        Paladin.record(-6939460831897854264l);
    }

    /**
     * The level constants equal android.util.Log's values; no method here reads them.
     */
    public static final int VERBOSE = android.util.Log.VERBOSE;

    public static final int DEBUG = android.util.Log.DEBUG;

    public static final int INFO = android.util.Log.INFO;

    public static final int WARN = android.util.Log.WARN;

    public static final int ERROR = android.util.Log.ERROR;

    /**
     * Public and not final: reassigning it changes the tag of every later one-argument call.
     */
    public static String TAG_DEFAULT = "imagemanager";

    /**
     * Depends only on the debug flag, not on any tag or level, and is true exactly when the
     * logging methods below will write.
     */
    public static boolean isLoggable(){
        return IMBaseEnvironment.isDebugging;
    }

    public static void v(String tag,String msg){
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.v(tag,msg);
        }
    }

    /**
     * The throwable is passed through so its stack trace is logged with the message.
     */
    public static void v(String tag, String msg, Throwable tr) {
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.v(tag,msg,tr);
        }
    }

    public static void v(String msg){
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.v(TAG_DEFAULT,msg);
        }
    }

    public static void d(String tag, String msg) {
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.d(tag, msg, tr);
        }
    }

    public static void d(String msg){
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.d(TAG_DEFAULT,msg);
        }
    }

    public static void i(String tag, String msg) {
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.i(tag, msg, tr);
        }
    }

    public static void i(String msg){
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.i(TAG_DEFAULT,msg);
        }
    }

    public static void w(String tag, String msg) {
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.w(tag, msg, tr);
        }
    }

    public static void w(String msg){
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.w(TAG_DEFAULT,msg);
        }
    }

    public static void e(String tag, String msg) {
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.e(tag, msg, tr);
        }
    }

    public static void e(String msg){
        if(IMBaseEnvironment.isDebugging){
            android.util.Log.e(TAG_DEFAULT,msg);
        }
    }
}
