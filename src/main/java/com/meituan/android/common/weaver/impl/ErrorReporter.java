package com.meituan.android.common.weaver.impl;

import com.meituan.android.common.weaver.impl.utils.Logger;

/**
 * Reports errors a weaver component catches and carries on from, under the component's name, at most
 * maxReports times per instance.
 */
public class ErrorReporter {
    private final String name;
    private final int maxReports;
    private int reported;

    public ErrorReporter(String name, int maxReports) {
        this.name = name;
        this.maxReports = maxReports;
    }

    public synchronized void report(Throwable e) {
        if (reported >= maxReports) {
            return;
        }
        reported++;
        Logger.getLogger().i(name, e);
    }
}
