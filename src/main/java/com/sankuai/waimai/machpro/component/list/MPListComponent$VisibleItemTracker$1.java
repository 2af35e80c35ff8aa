/*
 * Runnable that moves each Integer from the collection returned by MPListComponent.y into the
 * collection returned by MPListComponent.e. It also passes each one to the two-argument
 * MPListComponent.e. If the first collection is empty, nothing happens.
 */
package com.sankuai.waimai.machpro.component.list;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Iterator;

public final class MPListComponent$VisibleItemTracker$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MPListComponent.VisibleItemTracker tracker;

    public MPListComponent$VisibleItemTracker$1(MPListComponent.VisibleItemTracker visibleItemTracker) {
        this.tracker = visibleItemTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (MPListComponent.y(this.tracker.component).size() > 0) {
            Iterator it = MPListComponent.y(this.tracker.component).iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                // Values already held are skipped, so each distinct value reaches the two-argument
                // call once per run.
                if (!MPListComponent.e(this.tracker.component).contains(num)) {
                    MPListComponent.e(this.tracker.component).add(num);
                    MPListComponent.e(this.tracker.component, num.intValue());
                }
            }
            // Clearing after the loop lets values that were already held drop out as well.
            MPListComponent.y(this.tracker.component).clear();
        }
    }
}
