/*
 * Builds a LogEntry from a message, an optional key prefix, extras and a throwable, then writes it
 * both to the console and to Logan. Info calls print to System.out and error calls to System.err.
 * Console output happens only when DeviceProcessUtils.getPinFlag() is true, while the Logan write
 * does not check that flag. Every public method funnels into the three-argument logInfo or the
 * four-argument logError, and a null or empty message is dropped before anything is written.
 */
package com.meituan.android.hades.impl.utils;

import android.text.TextUtils;

import com.dianping.networklog.Logan;

import java.io.PrintStream;
import java.util.Map;
import java.util.Set;

/**
 * 日志log设计为两部分
 * 1. StdOut 标准控制台输出
 * 2. logan 日志写入
 */
public final class HadesLogger {
    public static final String TAG = "HADES";

    public static void logInfo(String message) {
        // Uses TAG as the key, so the text gets HADES prepended with no separator while
        // formatEntry also adds the HADES tag; logInfo("start") prints "[HADES]msg:HADESstart".
        logInfo(TAG, message, null);
    }

    private static void logInfo(String key, String message, Map<String, Object> extras) {
        LogEntry entry = produceLog(key, message, extras);
        logEntry(entry);
    }

    public static void logInfo(String message, Map<String, Object> extras) {
        logInfo(null, message, extras);
    }

    public static void logInfo(String key, String message) {
        logInfo(key, message, null);
    }

    public static void logTagged(String tag, String message) {
        logInfo(tag, message, null);
    }

    public static void logWithExtras(String message, Map<String, Object> extras) {
        logInfo(null, message, extras);
    }

    public static void logThrowable(String message, Throwable throwable) {
        logError(null, message, throwable, null);
    }

    public static void logTaggedThrowable(String tag, String message, Throwable throwable) {
        logError(tag, message, throwable, null);
    }

    /**
     * Returns null for a null or empty message, which logEntry treats as nothing to log. The key
     * is joined straight onto the message, so key "A" with message "b" yields the message "Ab".
     */
    private static LogEntry produceLog(String key, String message, Map<String, Object> extras) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        LogEntry entry = LogEntry.create(
                !TextUtils.isEmpty(key) ? key + "" + message : message
        );

        // Empty or null extras are skipped, so the entry keeps its own empty map and neither
        // formatter prints an extras section.
        if (extras != null && !extras.isEmpty()) {
            entry.addExtras(extras);
        }
        return entry;
    }

    private static void logEntry(LogEntry entry) {
        if (entry == null) {
            return;
        }
        // Console first, then Logan, both built from the same entry, so the HADES tag added while
        // formatting is already present when sendToLogan reads the tags.
        printStdout(entry);
        sendToLogan(entry);
    }


    private static void logError(String message) {
        logError(null, message, null, null);
    }

    public static void logError(String message, Throwable throwable) {
        logError(null, message, throwable, null);
    }

    private static void logError(String key, String message) {
        logError(key, message, null, null);
    }

    public static void logError(String key, String message, Throwable throwable) {
        logError(key, message, throwable, null);
    }

    /**
     * Applies the same empty-message rule and key prefixing as produceLog, then stores the
     * throwable; a null throwable leaves the entry without a stack trace section.
     */
    private static void logError(String key, String message, Throwable throwable, Map<String, Object> extras) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        LogEntry entry = LogEntry.create(
                !TextUtils.isEmpty(key) ? key + "" + message : message
        );

        if (extras != null && !extras.isEmpty()) {
            entry.addExtras(extras);
        }
        entry.throwable = throwable;
        logErrorEntry(entry);
    }

    private static void logErrorEntry(LogEntry entry) {
        if (entry == null) {
            return;
        }
        printStderr(entry);
        sendToLogan(entry);
    }

    /**
     * Produces "[tag]...msg:<message>", then ", extras:{...}" when extras exist and ",
     * stackTrace:" plus a newline and the trace when a throwable is set. Tags are iterated from a
     * HashSet, so with several tags their printed order is not fixed. As a side effect the HADES
     * tag is added to the entry itself.
     */
    private static String formatEntry(LogEntry entry) {
        if (entry == null) {
            return "";
        }
        final Set<String> tags = entry.tags;
        if (!tags.contains("HADES")) {
            tags.add("HADES");
        }
        StringBuilder logBuilder = new StringBuilder();
        for (String tag : tags) {
            logBuilder.append("[");
            logBuilder.append(tag);
            logBuilder.append("]");
        }

        logBuilder.append("msg:");
        logBuilder.append(entry.message);

        final Map<String, Object> extras = entry.extras;
        if (!(extras == null || extras.isEmpty())) {
            logBuilder.append(", extras:");
            logBuilder.append(extras.toString());
        }
        final String throwableString = entry.getStackTraceString();
        if (!TextUtils.isEmpty(throwableString)) {
            logBuilder.append(", stackTrace:");
            logBuilder.append("\n");
            logBuilder.append(throwableString);
        }
        return logBuilder.toString();
    }

    /**
     * 只输出到标准输出
     */
    private static void printStdout(LogEntry entry) {
        if (entry == null) {
            return;
        }
        final PrintStream stdout = System.out;
        final String logMessage = formatEntry(entry);
        printTo(stdout, logMessage);
    }

    /**
     * 输出到标准控制台错误
     */
    private static void printStderr(LogEntry entry) {
        if (entry == null) {
            return;
        }
        final PrintStream stdout = System.err;
        final String logMessage = formatEntry(entry);
        printTo(stdout, logMessage);
    }


    /**
     * The pin flag gates only console printing; sendToLogan runs after this regardless of the
     * flag.
     */
    private static void printTo(PrintStream stdout, String logMessage) {
        // 开关打开时才输出
        if (DeviceProcessUtils.getPinFlag()) {
            stdout.println(logMessage);
        }
    }

    /**
     * 写入 Logan 日志
     */
    private static void sendToLogan(LogEntry entry) {
        if (entry == null) {
            return;
        }
        final Set<String> tags = entry.tags;
        if (!tags.contains("HADES")) {
            tags.add("HADES");
        }
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(entry.message);

        final Map<String, Object> extras = entry.extras;
        if (!(extras == null || extras.isEmpty())) {
            logBuilder.append(", extras:");
            logBuilder.append("\n");
            logBuilder.append(extras.toString());
        }
        // The Logan text holds only the message and extras, not the stack trace; the tags go as a
        // separate array and the fixed 3 is passed through as the second argument.
        Logan.w(logBuilder.toString(), 3, tags.toArray(new String[tags.size()]));
    }
}
