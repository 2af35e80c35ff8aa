package com.meituan.msc.modules.reporter;

import android.util.Log;

import com.meituan.msc.dev.utils.AndroidLogReporter;

import java.util.Arrays;

/**
 * Static log entry of the MSC container. Every call joins its arguments into one line and hands it,
 * with a one-letter level, to the LogReporter (Android log by default). The many names are the
 * forms callers use; they differ only in level and in how the parts are joined.
 */
public final class ReporterLogger {

    private static final String DEFAULT_TAG = "MSC";
    private static final String SEPARATOR = " ";

    private static volatile LogReporter reporter = new AndroidLogReporter();

    private ReporterLogger() {
    }

    // ---- verbose / debug ----

    public static void verbose(String tag, Object... args) {
        out("V", tag, null, SEPARATOR, args);
    }

    public static void d(String tag, Object... args) {
        out("D", tag, null, SEPARATOR, args);
    }

    public static void debug(String tag, Object... args) {
        out("D", tag, null, SEPARATOR, args);
    }

    public static void debug(String tag, Throwable throwable, Object... args) {
        out("D", tag, throwable, SEPARATOR, args);
    }

    public static void logDebug(String tag, Object... args) {
        out("D", tag, null, SEPARATOR, args);
    }

    public static void reportDebug(String tag, Object... args) {
        out("D", tag, null, SEPARATOR, args);
    }

    // ---- info ----

    public static void info(String tag, Object... args) {
        out("I", tag, null, SEPARATOR, args);
    }

    public static void info(String tag, Throwable throwable, Object... args) {
        out("I", tag, throwable, SEPARATOR, args);
    }

    public static void logInfo(String tag, Object... args) {
        out("I", tag, null, SEPARATOR, args);
    }

    public static void infoWithPrefix(String tag, String prefix, Object... args) {
        out("I", tag, null, SEPARATOR, prefix + join(SEPARATOR, args));
    }

    public static void log(String tag, Object... args) {
        out("I", tag, null, SEPARATOR, args);
    }

    public static void log(String tag, Throwable throwable, Object... args) {
        out("I", tag, throwable, SEPARATOR, args);
    }

    public static void logMessage(String tag, Object... args) {
        out("I", tag, null, SEPARATOR, args);
    }

    public static void logWithArgs(String tag, Throwable throwable, Object... args) {
        out("I", tag, throwable, SEPARATOR, args);
    }

    /**
     * The parts are written one after another with nothing in between.
     */
    public static void logConcat(String tag, Object... parts) {
        out("I", tag, null, "", parts);
    }

    /**
     * The parts are written one after another with nothing in between.
     */
    public static void logParts(String tag, Object... parts) {
        out("I", tag, null, "", parts);
    }

    // ---- warn ----

    public static void warn(String tag, Object... args) {
        out("W", tag, null, SEPARATOR, args);
    }

    public static void warn(String tag, Throwable throwable, Object... args) {
        out("W", tag, throwable, SEPARATOR, args);
    }

    public static void logWarn(String tag, Object... args) {
        out("W", tag, null, SEPARATOR, args);
    }

    public static void a(String tag, Object... args) {
        out("W", tag, null, SEPARATOR, args);
    }

    // ---- error ----

    public static void e(String tag, Object... args) {
        out("E", tag, null, SEPARATOR, args);
    }

    public static void e(String tag, Throwable throwable, Object... args) {
        out("E", tag, throwable, SEPARATOR, args);
    }

    public static void error(Throwable throwable) {
        print("E", DEFAULT_TAG, throwable, "");
    }

    public static void error(String tag, Object... args) {
        out("E", tag, null, SEPARATOR, args);
    }

    public static void error(String tag, Throwable throwable, Object... args) {
        out("E", tag, throwable, SEPARATOR, args);
    }

    public static void logError(Throwable throwable) {
        print("E", DEFAULT_TAG, throwable, "");
    }

    public static void logError(String tag, Object... args) {
        out("E", tag, null, SEPARATOR, args);
    }

    public static void logError(String tag, Throwable throwable, Object... args) {
        out("E", tag, throwable, SEPARATOR, args);
    }

    public static void logException(Throwable throwable) {
        print("E", DEFAULT_TAG, throwable, "");
    }

    public static void logException(String tag, Object... args) {
        out("E", tag, null, SEPARATOR, args);
    }

    public static void logException(String tag, Throwable throwable, Object... args) {
        out("E", tag, throwable, SEPARATOR, args);
    }

    public static void exception(String tag, Throwable throwable, Object... args) {
        out("E", tag, throwable, SEPARATOR, args);
    }

    public static void logThrowable(Throwable throwable) {
        print("E", DEFAULT_TAG, throwable, "");
    }

    public static void logThrowable(String tag, Throwable throwable) {
        print("E", tag, throwable, "");
    }

    public static void logThrowable(String tag, String message, Throwable throwable) {
        print("E", tag, throwable, message);
    }

    public static void b(String tag, Object... args) {
        out("E", tag, null, SEPARATOR, args);
    }

    public static void b(String tag, Throwable throwable, Object... args) {
        out("E", tag, throwable, SEPARATOR, args);
    }

    public static void f(String tag, Object... args) {
        out("E", tag, null, SEPARATOR, args);
    }

    public static void report(String tag, Throwable throwable, Object... args) {
        out("E", tag, throwable, SEPARATOR, args);
    }

    public static void reportError(String tag, Throwable throwable) {
        print("E", tag, throwable, "");
    }

    public static void reportMessage(String tag, Object... args) {
        out("E", tag, null, SEPARATOR, args);
    }

    public static void reportWithDetails(String tag, Object... args) {
        out("E", tag, null, SEPARATOR, args);
    }

    public static void reportWithDetails(String tag, Throwable throwable, Object... args) {
        out("E", tag, throwable, SEPARATOR, args);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    // ---- shared ----

    /**
     * Without an explicit throwable, the last throwable among the parts is taken as the line's
     * throwable and left out of the text.
     */
    private static void out(String level, String tag, Throwable throwable, String separator, Object... parts) {
        if (throwable == null && parts != null) {
            for (int i = parts.length - 1; i >= 0; i--) {
                if (parts[i] instanceof Throwable) {
                    throwable = (Throwable) parts[i];
                    Object[] rest = new Object[parts.length - 1];
                    System.arraycopy(parts, 0, rest, 0, i);
                    System.arraycopy(parts, i + 1, rest, i, parts.length - i - 1);
                    parts = rest;
                    break;
                }
            }
        }
        print(level, tag, throwable, join(separator, parts));
    }

    private static void print(String level, String tag, Throwable throwable, String message) {
        try {
            if (throwable != null && !"W".equals(level) && !"E".equals(level)) {
                // only warnings and errors carry the throwable to the reporter; keep it in the text
                message = message + "\n" + Log.getStackTraceString(throwable);
                throwable = null;
            }
            reporter.log(level, tag == null ? DEFAULT_TAG : tag, message, throwable);
        } catch (Throwable ignored) {
            // a log line must never break the caller
        }
    }

    /**
     * A throwable among the parts is written as its stack trace, an array as its elements; null as
     * "null".
     */
    private static String join(String separator, Object... parts) {
        if (parts == null || parts.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            Object part = parts[i];
            if (part instanceof Throwable) {
                sb.append(Log.getStackTraceString((Throwable) part));
            } else if (part instanceof Object[]) {
                sb.append(Arrays.deepToString((Object[]) part));
            } else {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
