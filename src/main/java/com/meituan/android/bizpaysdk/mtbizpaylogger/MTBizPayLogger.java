package com.meituan.android.bizpaysdk.mtbizpaylogger;

import android.util.Log;

import com.dianping.networklog.Logan;

import java.text.MessageFormat;

/**
 * Logger of the pay SDK. Messages are MessageFormat patterns ("{0}", "{1}", ...) filled from the
 * arguments. a() writes to Logan (see PayLogHelper.logToLogan), b() is the Cat channel
 * (PayLogHelper.logToCat); the rest go to logcat at their level. Nothing is buffered here: Logan.w
 * and logcat take each line as it comes, so flush() has nothing left to write.
 */
public final class MTBizPayLogger {

    private static final String TAG = "MTBizPay";

    private MTBizPayLogger() {
    }

    private static String format(String pattern, Object... args) {
        if (pattern == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return pattern;
        }
        try {
            return MessageFormat.format(pattern, args);
        } catch (IllegalArgumentException e) {
            return pattern;
        }
    }

    /** Logan channel. */
    public static void a(String pattern, Object... args) {
        String msg = format(pattern, args);
        Log.d(TAG, msg);
        Logan.w(msg, 3, new String[]{TAG});
    }

    /** Cat channel. */
    public static void b(String pattern, Object... args) {
        Log.i(TAG, format(pattern, args));
    }

    public static void c(String pattern, Object... args) {
        Log.v(TAG, format(pattern, args));
    }

    public static void debug(String pattern, Object... args) {
        Log.d(TAG, format(pattern, args));
    }

    public static void info(String pattern, Object... args) {
        Log.i(TAG, format(pattern, args));
    }

    public static void error(String pattern, Object... args) {
        Log.e(TAG, format(pattern, args));
    }

    public static void log(String pattern, Object... args) {
        Log.i(TAG, format(pattern, args));
    }

    public static void logFormat(String pattern, Object... args) {
        Log.i(TAG, format(pattern, args));
    }

    public static void print(String pattern, Object... args) {
        Log.d(TAG, format(pattern, args));
    }

    public static void flush() {
        // Each line is already handed to Logan and logcat when logged.
    }
}
