package com.meituan.android.common.locate.platform.logs;

import android.location.Location;

import com.meituan.android.common.locate.util.LogUtils;

/**
 * Leveled logging of the locate SDK (level 1 info, 2 key step, 3 error); every message goes to
 * the SDK's debug log with its level.
 */
public class LogUtils2 {

    public static void log(String msg) {
        LogUtils.d(msg);
    }

    public static void log(String msg, int level) {
        LogUtils.d("[" + level + "] " + msg);
    }

    /** Logs a location with a prefix and an optional extra text. */
    public static void log(Location location, String prefix, String extra, int level) {
        log(prefix + LogUtils.formatLocation(location, System.currentTimeMillis())
                + (extra != null ? " " + extra : ""), level);
    }

    public static void a(String msg, int level) {
        log(msg, level);
    }

    public static void logWithLevel(String msg, int level) {
        log(msg, level);
    }

    public static void report(String msg, int level) {
        log(msg, level);
    }

    public static void logMessage(String msg) {
        log(msg);
    }
}
