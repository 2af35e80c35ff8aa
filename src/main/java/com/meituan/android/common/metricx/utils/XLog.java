package com.meituan.android.common.metricx.utils;

import android.util.Log;

/**
 * 指标 SDK 的日志：调用方按片段传入消息，这里拼接后写入 logcat。
 * 最后一个片段是 Throwable 时连同堆栈一起输出。
 */
public final class XLog {

    private XLog() {
    }

    /**
     * 日志的接收方：是否启用、是否同时输出到控制台、日志前缀，以及写入 Logan。
     */
    public interface IXLogCallback {

        boolean enable();

        boolean log2Console();

        String tag();

        void print2Logan(String tag, String logStr);
    }

    public static void d(String tag, Object... messages) {
        Throwable tr = lastThrowable(messages);
        Log.d(tag, join(messages, tr != null), tr);
    }

    public static void i(String tag, Object... messages) {
        Throwable tr = lastThrowable(messages);
        Log.i(tag, join(messages, tr != null), tr);
    }

    public static void e(String tag, Object... messages) {
        Throwable tr = lastThrowable(messages);
        Log.e(tag, join(messages, tr != null), tr);
    }

    /**
     * 按 {@link String#format} 格式化后以 debug 级别输出。
     */
    public static void df(String tag, String format, Object... args) {
        String message;
        try {
            message = String.format(format, args);
        } catch (Exception e) {
            message = format;
        }
        Log.d(tag, message);
    }

    private static Throwable lastThrowable(Object[] messages) {
        if (messages != null && messages.length > 0 && messages[messages.length - 1] instanceof Throwable) {
            return (Throwable) messages[messages.length - 1];
        }
        return null;
    }

    private static String join(Object[] messages, boolean skipLast) {
        if (messages == null) {
            return "null";
        }
        int count = skipLast ? messages.length - 1 : messages.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(messages[i]);
        }
        return sb.toString();
    }
}
