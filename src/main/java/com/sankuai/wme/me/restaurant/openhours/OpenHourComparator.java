/*
 * Orders TimeRange values by their begin field, delegating to that field's own compareTo, so
 * sorting with it gives ascending begin order. compareStart runs the same comparison as a typed
 * private helper. Both first ask PatchProxy whether a replacement is registered and, if so, return
 * its dispatched result instead.
 */
package com.sankuai.wme.me.restaurant.openhours;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.openhour.TimeRange;

import java.util.Comparator;

public final class OpenHourComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4764006880284416374L);
    }

    @Override
    public final int compare(Object timeRange, Object timeRange2) {
        // These are unchecked casts: an argument that is not a TimeRange throws
        // ClassCastException, and a null argument or a null begin fails at the compareTo call with
        // NullPointerException.
        TimeRange timeRange3 = (TimeRange) timeRange;
        TimeRange timeRange4 = (TimeRange) timeRange2;
        Object[] objArr = {timeRange3, timeRange4};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport reports a registered replacement for this method, accessDispatch runs it
        // and its boxed Integer is returned, skipping the comparison below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fdb525f5c7101b05b182725d23deea1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fdb525f5c7101b05b182725d23deea1")).intValue();
        }
        return timeRange3.begin.compareTo(timeRange4.begin);
    }

    /**
     * Gives the same ordering as compare but takes TimeRange directly, so it needs no casts.
     */
    private int compareStart(TimeRange timeRange, TimeRange timeRange2) {
        Object[] objArr = {timeRange, timeRange2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fdb525f5c7101b05b182725d23deea1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fdb525f5c7101b05b182725d23deea1")).intValue();
        }
        return timeRange.begin.compareTo(timeRange2.begin);
    }
}
