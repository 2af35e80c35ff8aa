package com.meituan.msc.common.utils;

public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    /**
     * The error's message, or its class name and nothing else when it has no message.
     */
    public static String getErrorMessage(Throwable error) {
        String message = error.getMessage();
        return message != null ? message : error.getClass().getName();
    }
}
