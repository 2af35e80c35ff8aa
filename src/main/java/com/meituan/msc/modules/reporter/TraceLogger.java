package com.meituan.msc.modules.reporter;

/**
 * Log lines of the tracing code, under one tag; logBegin and logEnd mark the two ends of a step.
 */
public final class TraceLogger {
    public static final String TAG = "MSCTrace";

    private TraceLogger() {
    }

    public static void log(Object... args) {
        ReporterLogger.log(TAG, args);
    }

    public static void logBegin(String step, Object... args) {
        ReporterLogger.log(TAG, "begin " + step, args);
    }

    public static void logEnd(String step, Object... args) {
        ReporterLogger.log(TAG, "end " + step, args);
    }
}
