/*
 * Wraps a PerfClock as a metric with the same "msc.launch.performance." name prefix, but stores
 * the clock's own timestamp rather than a duration and carries no extra data.
 */
package com.meituan.msc.util.perf.metrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.util.perf.PerfClock;
import com.meituan.robust.ChangeQuickRedirect;

public final class SimpleMetric extends PerfMetric {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7046945949402374855L);
    }

    public SimpleMetric(PerfClock perfClock) {
        super("msc.launch.performance." + perfClock.name, perfClock.timestamp, perfClock.sessionId);
    }
}
