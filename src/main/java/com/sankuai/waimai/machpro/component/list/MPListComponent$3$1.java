/*
 * Runnable posted by MPListComponent$3 after a layout change; when it runs, it casts the object
 * from MPListComponent.j on the outer component to StickyHeaderLayout and calls
 * updateStickyHeader.
 */
package com.sankuai.waimai.machpro.component.list;

import com.meituan.robust.ChangeQuickRedirect;

public final class MPListComponent$3$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MPListComponent$3 listener;

    public MPListComponent$3$1(MPListComponent$3 layoutListener) {
        this.listener = layoutListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((StickyHeaderLayout) MPListComponent.j(this.listener.component)).updateStickyHeader();
    }
}
