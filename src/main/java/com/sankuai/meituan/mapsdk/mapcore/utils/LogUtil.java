package com.sankuai.meituan.mapsdk.mapcore.utils;

import android.util.Log;

import com.sankuai.meituan.mapfoundation.logcenter.LogCenter;

/**
 * Log entry point of the map core; every message goes to LogCenter (logcat tag "MTMap"). The
 * one-letter methods log at one level each: b debug, f info, d and g warn, e and h error; a logs a
 * throwable's stack trace as an error. The named methods log at the level their name gives.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void a(Throwable t) {
        LogCenter.e(Log.getStackTraceString(t));
    }

    public static void b(String msg) {
        debug(msg);
    }

    public static void d(String msg) {
        LogCenter.d(msg);
    }

    public static void e(String msg) {
        LogCenter.e(msg);
    }

    public static void f(String msg) {
        LogCenter.c(msg);
    }

    public static void g(String msg) {
        LogCenter.d(msg);
    }

    public static void h(String msg) {
        LogCenter.e(msg);
    }

    public static void verbose(String msg) {
        LogCenter.a(msg);
    }

    public static void debug(String msg) {
        LogCenter.log(Log.DEBUG, msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        LogCenter.c(msg);
    }

    public static void log(String msg) {
        LogCenter.c(msg);
    }

    public static void logInfo(String msg) {
        LogCenter.c(msg);
    }

    public static void logMessage(String msg) {
        LogCenter.c(msg);
    }

    public static void warn(String msg) {
        LogCenter.d(msg);
    }

    public static void logWarn(String msg) {
        LogCenter.d(msg);
    }

    public static void error(String msg) {
        LogCenter.e(msg);
    }

    public static void logError(String msg) {
        LogCenter.e(msg);
    }

    public static void severe(String msg) {
        LogCenter.e(msg);
    }
}
