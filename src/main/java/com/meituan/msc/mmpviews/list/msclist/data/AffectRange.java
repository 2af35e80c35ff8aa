/*
 * Plain mutable holder for a span of items: a start index and a count, plus a changed flag;
 * toString prints only the index and the count.
 */
package com.meituan.msc.mmpviews.list.msclist.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AffectRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int beginIndex;
    public int count;
    public boolean changed;

    static {
        Paladin.record(5464660624420992809L);
    }

    @Override
    public final String toString() {
        return "AffectRange{" +
                "beginIndex=" + beginIndex +
                ", count=" + count +
                '}';
    }
}
