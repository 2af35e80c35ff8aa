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
        ReporterLogger.log(TAG, prepend("begin " + step, args));
    }

    public static void logEnd(String step, Object... args) {
        ReporterLogger.log(TAG, prepend("end " + step, args));
    }

    private static Object[] prepend(Object first, Object[] rest) {
        int restLength = rest == null ? 0 : rest.length;
        Object[] all = new Object[restLength + 1];
        all[0] = first;
        if (restLength > 0) {
            System.arraycopy(rest, 0, all, 1, restLength);
        }
        return all;
    }
}
