/*
 * Wraps a PerfClock as a metric named "msc.launch.performance." plus the clock name, storing the
 * clock's duration in the timestamp field along with its session id and extra data.
 */
package com.meituan.msc.util.perf.metrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.util.perf.PerfClock;
import com.meituan.robust.ChangeQuickRedirect;

public final class LaunchMetric extends PerfMetric {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6165057843746317538L);
    }

    public LaunchMetric(PerfClock perfClock) {
        super("msc.launch.performance." + perfClock.name, perfClock.getDuration(), perfClock.sessionId, perfClock.extra);
    }
}
