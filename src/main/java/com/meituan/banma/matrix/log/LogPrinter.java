/*
 * Pluggable sink that MatrixLog hands leveled messages and throwables to.
 */
package com.meituan.banma.matrix.log;

public interface LogPrinter {

    void log(int logLevel, String tag, String message);

    void logThrowable(String tag, Throwable throwable);
}
