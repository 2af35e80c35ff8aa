/*
 * Receives the log output that Logger2 would otherwise send to logcat.
 */
package com.meituan.banma.base.common.log;

public interface LogPrinter {
    void printException(String tag, Throwable throwable);

    void print(int level, String tag, String msg);
}
