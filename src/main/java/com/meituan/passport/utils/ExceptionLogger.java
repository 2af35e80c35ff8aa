package com.meituan.passport.utils;

/**
 * Logs a caught exception that the flow goes on without.
 */
public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        LogUtils3.logException(throwable);
    }
}
