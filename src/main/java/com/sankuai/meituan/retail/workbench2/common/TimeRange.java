/*
 * Mutable holder of a start and end time as longs; nothing here enforces that startTime precedes
 * endTime.
 */
package com.sankuai.meituan.retail.workbench2.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 时间区间
 */
public final class TimeRange {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6729612920788016480L);
    }

    public long startTime;
    public long endTime;
}
