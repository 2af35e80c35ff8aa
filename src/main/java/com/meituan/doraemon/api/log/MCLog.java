package com.meituan.doraemon.api.log;

import android.util.Log;

/**
 * Log of the Doraemon (MC) container. Each method writes to one printer beside it: i and e to
 * logcat (debug only), logan to the Logan file log, codeLog to the code log, babel to Babel, and
 * report to the in-memory error list that the debug panel shows.
 */
public final class MCLog {
    private static final String DEFAULT_TAG = "MCLog";

    private static final LogcatPrinter LOGCAT = new LogcatPrinter();
    private static final LoganPrinter LOGAN = new LoganPrinter();
    private static final CodeLogPrinter CODE_LOG = new CodeLogPrinter();
    private static final BabelPrinter BABEL = new BabelPrinter();
    private static final ReportPrinter REPORT = new ReportPrinter();

    private MCLog() {
    }

    public static void i(String message) {
        i(DEFAULT_TAG, message);
    }

    public static void i(String tag, String message) {
        LOGCAT.printInfo(tag, message, false);
    }

    public static void e(String message) {
        e(DEFAULT_TAG, message);
    }

    public static void e(String tag, String message) {
        LOGCAT.printError(tag, message);
    }

    public static void logan(String message) {
        logan(null, message);
    }

    public static void logan(String tag, String message) {
        LOGAN.printInfo(tag, message, false);
    }

    public static void codeLog(String tag, String message) {
        CODE_LOG.printError(tag, message);
    }

    public static void codeLog(String tag, Throwable throwable) {
        CODE_LOG.printError(tag, Log.getStackTraceString(throwable));
    }

    /**
     * BabelPrinter reports what follows the first '=', so the text goes after a "message=" key.
     */
    public static void babel(String tag, String message) {
        BABEL.printInfo(tag, "message=" + message, false);
    }

    /**
     * Reported at once under BabelPrinter's throwable tag, with this tag carried along.
     */
    public static void babel(String tag, Throwable throwable) {
        BABEL.printError(tag, "throwable=" + Log.getStackTraceString(throwable));
    }

    /**
     * ReportPrinter splits cause and content at its "@@@@" mark.
     */
    public static void report(String type, String cause, String content) {
        REPORT.printError(type, cause + ReportPrinter.SPLIT_FLAG + content);
    }
}
