package com.meituan.android.common.utils.mtguard.MTGLog;

import android.util.Log;

import com.dianping.networklog.Logan;

/**
 * The guard's log: debug, info and error lines go to logcat through MTGLogger; setLogan and
 * setErrorLogan also keep the line in Logan.
 */
public final class MTGuardLog {
    private static final String TAG = "MTGuard";

    public static void debug(String tag, String msg) {
        MTGLogger.log(tag, String.valueOf(msg), MTGLogger.LogLevel.DEBUG);
    }

    public static void info(String tag, String msg) {
        MTGLogger.log(tag, String.valueOf(msg), MTGLogger.LogLevel.DEBUG);
    }

    public static void error(String msg) {
        MTGLogger.log(TAG, String.valueOf(msg), MTGLogger.LogLevel.ERROR);
    }

    public static void error(Throwable t) {
        MTGLogger.log(TAG, Log.getStackTraceString(t), MTGLogger.LogLevel.ERROR);
    }

    public static void setLogan(String msg) {
        debug(TAG, msg);
        Logan.w(TAG + ": " + msg, 3);
    }

    public static void setErrorLogan(Throwable t) {
        error(t);
        Logan.w(TAG + ": " + Log.getStackTraceString(t), 3);
    }
}
