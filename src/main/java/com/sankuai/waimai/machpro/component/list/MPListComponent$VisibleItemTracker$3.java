/*
 * Runnable that matches the collection from MPListComponent.e to the current visible range taken
 * from MPListComponent.h. Held values outside the range are passed to MPListComponent.a and
 * removed. Visible positions not yet held are added and passed to the two-argument
 * MPListComponent.e. The collection from MPListComponent.y is cleared last.
 */
package com.sankuai.waimai.machpro.component.list;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Iterator;
import java.util.LinkedList;

public final class MPListComponent$VisibleItemTracker$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MPListComponent.VisibleItemTracker tracker;

    public MPListComponent$VisibleItemTracker$3(MPListComponent.VisibleItemTracker visibleItemTracker) {
        this.tracker = visibleItemTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int findFirstVisibleItemPosition = MPListComponent.h(this.tracker.component).findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = MPListComponent.h(this.tracker.component).findLastVisibleItemPosition();
        // The removal list is created only when needed, so no list is allocated if every held
        // value is still visible.
        LinkedList linkedList = null;
        if (MPListComponent.e(this.tracker.component).size() > 0) {
            Iterator it = MPListComponent.e(this.tracker.component).iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                // Bounds are inclusive: with range 4 to 9, held values 2 and 10 are removed, while
                // 4 and 9 stay.
                if (num.intValue() < findFirstVisibleItemPosition || num.intValue() > findLastVisibleItemPosition) {
                    if (linkedList == null) {
                        linkedList = new LinkedList();
                    }
                    linkedList.add(num);
                    MPListComponent.a(this.tracker.component, num.intValue());
                }
            }
            if (linkedList != null && linkedList.size() > 0) {
                // Removal waits until the loop ends, because removing directly while iterating
                // could break a fail-fast collection's iterator.
                MPListComponent.e(this.tracker.component).removeAll(linkedList);
            }
        }
        while (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            // Positions kept from the first pass are skipped, so only newly visible positions
            // reach the two-argument call.
            if (!MPListComponent.e(this.tracker.component).contains(Integer.valueOf(findFirstVisibleItemPosition))) {
                MPListComponent.e(this.tracker.component).add(Integer.valueOf(findFirstVisibleItemPosition));
                MPListComponent.e(this.tracker.component, findFirstVisibleItemPosition);
            }
            findFirstVisibleItemPosition++;
        }
        MPListComponent.y(this.tracker.component).clear();
    }
}
