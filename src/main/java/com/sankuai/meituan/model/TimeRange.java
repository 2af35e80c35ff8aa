/*
 * Holds a label with a start and an end value; nothing here checks that rangeStart is not after
 * rangeEnd.
 */
package com.sankuai.meituan.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 时间段
 */
public final class TimeRange {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1153215751346059428L);
    }

    public String label;

    public long rangeStart;

    public long rangeEnd;
}
