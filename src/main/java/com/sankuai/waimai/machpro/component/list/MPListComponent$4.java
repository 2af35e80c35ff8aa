/*
 * Runnable that passes the value from MPListComponent.l on its component to setFoodList of the
 * StickyHeaderLayout captured at construction; both references are fixed when it is created.
 */
package com.sankuai.waimai.machpro.component.list;

import com.meituan.robust.ChangeQuickRedirect;

public final class MPListComponent$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MPListComponent component;
    public final StickyHeaderLayout layout;

    public MPListComponent$4(MPListComponent mPListComponent, StickyHeaderLayout stickyHeaderLayout) {
        this.component = mPListComponent;
        this.layout = stickyHeaderLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.layout.setFoodList(MPListComponent.l(this.component));
    }
}
