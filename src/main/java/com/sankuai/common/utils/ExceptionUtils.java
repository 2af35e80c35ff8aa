package com.sankuai.common.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常转文字：完整堆栈（含 cause）或一行描述。
 */
public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    public static String getStackTrace(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    /**
     * 一行描述：异常类名与消息，例如 "java.io.IOException: closed"；null 时为 "null"。
     */
    public static String describe(Throwable throwable) {
        return String.valueOf(throwable);
    }
}
