/*
 * Plain mutable holder of six long timing values with no behaviour of its own; callers set and
 * read the public fields directly.
 */
package com.meituan.msc.performance;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TimeRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long durationNs;
    public long endTimeNs;
    public long startTimeNs;
    public long parseCssStartTime;
    public long parseCssEndTime;
    public long uiReceiveFirstRenderTime;

    static {
        Paladin.record(4364310463105335681L);
    }
}
