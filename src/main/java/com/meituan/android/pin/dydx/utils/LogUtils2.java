/*
 * Routes info and error messages through one pipeline. The public entry points reach
 * logInfoInternal or logErrorInternal, which drop empty messages, prefix the tag and wrap
 * everything in a LogEntry. printInfo or printError then format the entry through buildLogMessage
 * for writeLine, whose body is empty, and pass it to sendToLogan. Both paths add TAG to the
 * entry's tag set, so TAG is among the tags given to Logan.
 */
package com.meituan.android.pin.dydx.utils;

import android.text.TextUtils;

import com.dianping.networklog.Logan;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 日志工具类
 * 只打印info和error的日志
 * 日志通过Logan记录；写入系统输出（System.out或者System.err）为空实现
 */
public final class LogUtils2 {

    /**
     * Used as the message prefix by logInfo and always added to each entry's tag set.
     */
    public static final String TAG = "dy-file";

    /**
     * 写入Info级别的日志，使用默认tag
     */
    public static void logInfo(String msg) {
        logInfoInternal(TAG, msg, null);
    }

    /**
     * 带键值对的日志，Info级别
     */
    private static void logInfoWithExtras(String msg, Map<String, Object> extras) {
        // A null tag leaves the message without a prefix.
        logInfoInternal(null, msg, extras);
    }

    /**
     * 写入Info级别的日志，带tag
     */
    public static void logInfoWithTag(String tag, String msg) {
        logInfoInternal(tag, msg, null);
    }

    /**
     * 带键值对的日志，Info级别
     */
    private static void logInfoInternal(String tag, String msg, Map<String, Object> extras) {
        // Null or empty messages are dropped silently, along with any extras.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // The tag only becomes part of the message text; it is not put into entry.tags, which ends
        // up holding just TAG.
        msg = TextUtils.isEmpty(tag) ? msg : tag + "" + msg;
        LogEntry logEntry = LogEntry.create(msg);
        if (extras != null && !extras.isEmpty()) {
            // putAll copies the mappings, so later changes to the caller's map do not reach the
            // entry.
            logEntry.addExtras(extras);
        }
        printInfo(logEntry);
    }


    /**
     * 写Info级别的日志
     */
    private static void printInfo(LogEntry entry) {
        if (entry == null) {
            return;
        }
        // buildLogMessage runs first and already adds TAG to the entry's tag set before
        // sendToLogan reads it.
        printToStdout(entry);
        sendToLogan(entry);
    }

    /**
     * 写入Error级别的日志，不带tag，不带异常详细信息
     */
    private static void logError(String msg) {
        logErrorInternal(null, msg, null, null);
    }

    /**
     * 写入Error级别的日志，不带tag，带异常详细信息
     */
    private static void logErrorWithThrowable(String msg, Throwable throwable) {
        logErrorInternal(null, msg, throwable, null);
    }

    /**
     * 写入Error级别的日志，带tag，不带异常详细信息
     */
    public static void logErrorWithTag(String tag, String msg) {
        logErrorInternal(tag, msg, null, null);
    }

    /**
     * 写入Error级别的日志，带tag，带异常详细信息
     */
    private static void logErrorWithTagAndThrowable(String tag, String msg, Throwable t) {
        logErrorInternal(tag, msg, t, null);
    }


    /**
     * 带键值对的日志，Error级别
     */
    private static void logErrorInternal(String tag, String msg, Throwable t, Map<String, Object> extras) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        msg = TextUtils.isEmpty(tag) ? msg : tag + "" + msg;
        LogEntry logEntry = LogEntry.create(msg);
        if (extras != null && !extras.isEmpty()) {
            logEntry.addExtras(extras);
        }
        // Only buildLogMessage renders the throwable; the text passed to Logan carries the message
        // and extras.
        logEntry.setThrowable(t);
        printError(logEntry);
    }

    /**
     * 打印日志
     */
    private static void printError(LogEntry entry) {
        if (entry == null) {
            return;
        }
        printToStderr(entry);
        // 写入Logan日志
        sendToLogan(entry);
    }

    /**
     * 构造日志内容，返回日志消息
     */
    private static String buildLogMessage(final LogEntry entry) {
        if (entry == null) {
            return "";
        }

        // This mutates the entry's own set. Being a HashSet, the duplicate add is ignored and the
        // bracket order is not fixed.
        Set<String> tags = entry.tags;
        tags.add(TAG);

        StringBuilder content = new StringBuilder();
        for (String tag : tags) {
            // For example, tags {dy-file} and message "hi" produce "[dy-file]msg:hi".
            content.append("[").append(tag).append("]");
        }

        content.append("msg:").append(entry.message);

        Map<String, Object> extra = entry.extras;
        if (extra != null && !extra.isEmpty()) {
            // For example, extras {k=1} append ", extras:{k=1}".
            content.append(", extras:").append(extra.toString());
        }

        String stackTrace = null;
        if (entry.throwable != null) {
            stackTrace = android.util.Log.getStackTraceString(entry.throwable);
        }
        // isEmpty covers both a null throwable and an empty trace string.
        if (!TextUtils.isEmpty(stackTrace)) {
            content.append(", stackTrace:");
            content.append("\n").append(stackTrace);
        }

        return content.toString();
    }

    /**
     * 构造Info级别的日志内容并交给System.out的写入方法
     */
    private static void printToStdout(LogEntry logEntry) {
        if (logEntry == null) {
            return;
        }
        writeLine(System.out, buildLogMessage(logEntry));
    }

    /**
     * 构造Error级别的日志内容并交给System.err的写入方法
     */
    private static void printToStderr(LogEntry logEntry) {
        if (logEntry == null) {
            return;
        }
        writeLine(System.err, buildLogMessage(logEntry));
    }

    /**
     * 写入系统输出，当前为空实现
     */
    private static void writeLine(PrintStream pw, String message) {
    }

    /**
     * 通过Logan写入日志
     */
    private static void sendToLogan(LogEntry logEntry) {
        if (logEntry == null) {
            return;
        }

        Set<String> tags = logEntry.tags;
        // This ensures TAG is present even for an entry that never went through buildLogMessage.
        if (!tags.contains(TAG)) {
            tags.add(TAG);
        }

        StringBuilder content = new StringBuilder();
        content.append(logEntry.message);

        Map<String, Object> extra = logEntry.extras;
        if (extra != null && !extra.isEmpty()) {
            content.append(", extras:").append("\n").append(extra.toString());
        }

        // The tags are copied into an array sized exactly to the set.
        Logan.w(content.toString(), 3, tags.toArray(new String[tags.size()]));
    }

    /**
     * 日志数据单元
     */
    public static final class LogEntry {
        /**
         * 日志内容
         */
        public String message;

        /**
         * 异常情况的堆栈信息
         */
        public Throwable throwable;

        /**
         * 日志tag，方便查询筛选，用来指定日志分类
         */
        public final HashSet<String> tags = new HashSet<>();

        /**
         * 日志的其它键值对，Key必须是String。
         */
        public final Map<String, Object> extras = new HashMap<>();

        /**
         * Instances come from create(); tags and extras are final and start empty, never null.
         */
        private LogEntry(String message) {
            this.message = message;
        }

        private LogEntry setMessage(String message) {
            this.message = message;
            return this;
        }

        private LogEntry setThrowable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        private LogEntry addTag(String tag) {
            if (!TextUtils.isEmpty(tag)) {
                this.tags.add(tag);
            }
            return this;
        }

        private LogEntry addExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        /**
         * HashMap.putAll throws NullPointerException on a null map, so callers check extras before
         * calling.
         */
        public final LogEntry addExtras(Map<String, Object> extras) {
            this.extras.putAll(extras);
            return this;
        }

        private String getMessage() {
            return message;
        }

        private HashSet<String> getTags() {
            return tags;
        }

        private Map<String, Object> getExtras() {
            return extras;
        }

        private String getStackTrace() {
            // Uses the same rendering as buildLogMessage; null when no throwable is set.
            return throwable == null ? null : android.util.Log.getStackTraceString(throwable);
        }

        public static LogEntry create(String message) {
            return new LogEntry(message);
        }
    }

}
