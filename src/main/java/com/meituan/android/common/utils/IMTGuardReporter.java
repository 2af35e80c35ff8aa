package com.meituan.android.common.utils;

/**
 * Sink that {@link MTGuardLog#report(Throwable)} hands throwables to.
 */
public interface IMTGuardReporter {

    void report(Throwable e);
}
