/*
 * Accumulates a running total of durations together with a count; the message handler in
 * BatteryExceptionMonitorInstance$9 adds seconds to one of these per key, performing the same
 * total-and-count update inline.
 */
package com.sankuai.battery.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 耗时统计实体
 */
public final class DurationStat {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8046564030763098097L);
    }

    public int count = 1;
    public long totalDuration;

    /**
     * Truncating integer division, e.g. a total of 10 over a count of 3 yields 3; count starts at
     * 1, so the divisor is non-zero.
     */
    private long average() {
        return totalDuration / count;
    }

    private void addDuration(long duration) {
        if (PatchProxy.isSupport(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "aa943906d07ca1a8d9b3733bf50a84de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "aa943906d07ca1a8d9b3733bf50a84de");
            return;
        }
        totalDuration += duration;
        count++;
    }
}
