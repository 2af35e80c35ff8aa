/*
 * Carries the interval in milliseconds for time-based sampling. obtain builds an instance, and
 * TimeSampleReportHandler reads the interval through getInterval to decide whether enough uptime
 * has passed. type always answers TIME.
 */
package com.sankuai.xm.monitor.report.sample;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TimeSampleStrategy implements ISampleReportStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3208657663022933016L);
    }

    /**
     * Default of 60000 ms, one minute, kept whenever obtain is given a negative interval.
     */
    public long mInterval = 60 * 1000L;


    public static TimeSampleStrategy obtain(long interval) {
        Object[] args = {new Long(interval)};
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b7014368ca3423a9e5f82abad5a310d6",
                6917529027641081856L)) {
            return (TimeSampleStrategy) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b7014368ca3423a9e5f82abad5a310d6");
        }
        TimeSampleStrategy strategy = new TimeSampleStrategy();
        // obtain(-5) keeps 60000, while obtain(0) stores 0. With 0, only a report at the same
        // uptime millisecond as the last approved one is refused.
        strategy.mInterval = interval < 0 ? strategy.mInterval : interval;
        return strategy;
    }

    public long getInterval() {
        return this.mInterval;
    }

    @Override
    public SampleType type() {
        return SampleType.TIME;
    }
}
