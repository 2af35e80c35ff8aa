package com.meituan.ssologin.utils.log;

/**
 * Log sink of the login SDK, one method per level; msg is a format string for args.
 */
public interface LogPrinter {
    void verbose(Object tag, String msg, Object... args);

    void debug(Object tag, String msg, Object... args);

    void info(Object tag, String msg, Object... args);

    void warn(Object tag, String msg, Object... args);

    void error(Object tag, String msg, Object... args);

    void errorThrowable(Object tag, Throwable throwable);

    void errorWithStack(Object tag, Throwable t, String format, Object... args);
}
