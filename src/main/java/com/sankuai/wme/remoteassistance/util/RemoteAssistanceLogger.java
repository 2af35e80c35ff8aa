/*
 * Static logging helpers that send every message to Logan as "tag-text". They also write to
 * Android logcat at the matching level, but only while debugEnabled is true. The flag is static,
 * so one setting applies to all callers in the process.
 */
package com.sankuai.wme.remoteassistance.util;

import android.util.Log;

import com.dianping.networklog.Logan;

public final class RemoteAssistanceLogger {

    public static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logInfo(String tag, String text) {
        if (debugEnabled) {
            Log.i(tag, text);
        }
        Logan.w(tag + "-" + text, 3);
    }

    public static void logWarn(String tag, String text) {
        if (debugEnabled) {
            Log.w(tag, text);
        }
        Logan.w(tag + "-" + text, 3);
    }

    public static void logWarnThrowable(String tag, final Throwable throwable) {
        if (debugEnabled) {
            Log.w(tag, throwable);
        }

        // Logan gets only throwable.toString(), which holds the class and message but no stack
        // trace; the full trace reaches logcat only in debug mode.
        Logan.w(tag + "-" + throwable.toString(), 3);
    }

    public static void logError(String tag, String text) {
        if (debugEnabled) {
            Log.e(tag, text);
        }
        Logan.w(tag + "-" + text, 3);
    }

    /**
     * Unlike the other helpers, Logan receives the text and throwable.toString() joined with "-",
     * and a different second argument.
     */
    public static void logErrorThrowable(String tag, String text, final Throwable throwable) {
        if (debugEnabled) {
            Log.e(tag, text, throwable);
        }

        Logan.w(tag + "-" + text + "-" + throwable.toString(), 7);
    }
}
