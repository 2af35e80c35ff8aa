/*
 * Routes this module's logging through one static Logger2 sink: info, debug, warn, error and
 * logException each forward to whichever sink is current. setDebugMode swaps the sink between a
 * LogcatLogger and a LoganLogger, both built with TAG_PREFIX, so every later call goes to the new
 * one.
 */
package com.meituan.elsa.statistics;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.Logger2;
import com.meituan.elsa.LogcatLogger;
import com.meituan.elsa.LoganLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class ElsaLogger {

    static {
        Paladin.record(-6721160120262981638L);
    }

    public static final String TAG_PREFIX = "ElsaLog_";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts true to match the initial LogcatLogger sink; setDebugMode compares against it and
     * returns early when nothing changes, so repeated calls build no new sink.
     */
    public static boolean verbose = true;

    public static Logger2 sink = new LogcatLogger(TAG_PREFIX);

    private static void setLogSink(Logger2 customSink) {
        sink = customSink;
    }

    public static void setDebugMode(boolean debugMode) {
        // 日志显示控制
        if (verbose == debugMode) {
            return;
        }
        verbose = debugMode;
        if (verbose) {
            sink = new LogcatLogger(TAG_PREFIX);
        } else {
            sink = new LoganLogger(TAG_PREFIX);
        }
    }

    public static void info(String tag, String content) {
        sink.debug(tag, content);
    }

    public static void debug(String tag, String content) {
        sink.info(tag, content);
    }

    public static void warn(String tag, String content) {
        sink.warn(tag, content);
    }

    public static void error(String tag, String content) {
        sink.error(tag, content);
    }

    public static void logException(String tag, Throwable tr) {
        sink.logException(tag, tr);
    }
}
