package com.meituan.android.common.performance;

import com.meituan.snare.CrashFilter;
import com.meituan.snare.CrashReporter;

/**
 * Lets the host app decide whether a captured problem is stored and reported; without a strategy
 * everything is.
 */
public interface PerformanceStrategy extends CrashFilter {
    /**
     * @param type    kind of problem (3 for an ANR)
     * @param thread  thread it happened on
     * @param e       the problem, for an ANR a Throwable carrying the main thread's stack text
     * @param handler the crash reporter in use
     */
    boolean shouldReport(int type, Thread thread, Throwable e, CrashReporter handler);

    /** As a Snare crash filter, the strategy decides with shouldReport. */
    @Override
    default boolean needReport(int crashType, Thread t, Throwable e, CrashReporter cr) {
        return shouldReport(crashType, t, e, cr);
    }
}
