/*
 * Runnable that reads the inclusive first-to-last visible range from the object returned by
 * MPListComponent.h. It adds every position in that range to the collection from MPListComponent.e
 * and passes each to the two-argument call, then clears the collection from MPListComponent.y.
 */
package com.sankuai.waimai.machpro.component.list;

import com.meituan.robust.ChangeQuickRedirect;

public final class MPListComponent$VisibleItemTracker$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MPListComponent.VisibleItemTracker tracker;

    public MPListComponent$VisibleItemTracker$2(MPListComponent.VisibleItemTracker visibleItemTracker) {
        this.tracker = visibleItemTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int findFirstVisibleItemPosition = MPListComponent.h(this.tracker.component).findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = MPListComponent.h(this.tracker.component).findLastVisibleItemPosition();
        // No contains check is made, so with first 3 and last 5 it handles positions 3, 4 and 5,
        // even ones the collection already holds.
        while (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            MPListComponent.e(this.tracker.component).add(Integer.valueOf(findFirstVisibleItemPosition));
            MPListComponent.e(this.tracker.component, findFirstVisibleItemPosition);
            findFirstVisibleItemPosition++;
        }
        MPListComponent.y(this.tracker.component).clear();
    }
}
