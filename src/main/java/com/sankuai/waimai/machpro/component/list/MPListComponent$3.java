/*
 * Layout callback that, while stickyEnabled is set on the StickyHeaderLayout cast from
 * MPListComponent.f, corrects the list's scroll and refreshes its sticky header. When
 * MPListComponent.g gives a value above -1, that value is mapped to an item position and
 * MPListComponent.b is called with -1. The header refresh is posted as MPListComponent$3$1, so it
 * runs later on the view's message queue rather than inside this callback.
 */
package com.sankuai.waimai.machpro.component.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MPListComponent$3 implements MPLinearLayoutManager.LayoutCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MPListComponent component;

    public MPListComponent$3(MPListComponent mPListComponent) {
        this.component = mPListComponent;
    }

    @Override // com.sankuai.waimai.machpro.component.list.MPLinearLayoutManager.LayoutCallback
    public final void onLayoutChanged(boolean changed) {
        // The flag goes to PatchProxy boxed as a Byte, 1 for true and 0 for false; a registered
        // patch replaces the body below.
        Object[] objArr = {new Byte(changed ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93c537416bea3d86aa4dec6924eaa3e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93c537416bea3d86aa4dec6924eaa3e0");
        } else if (((StickyHeaderLayout) MPListComponent.f(this.component)).stickyEnabled) {
            if (MPListComponent.g(this.component) > -1) {
                int position = MPListComponent.c(this.component).getItemPosition(MPListComponent.g(this.component));
                MPListComponent.b(this.component, -1);
                int offset = MPListComponent.h(this.component).getOffsetForPosition(position);
                // Only a positive offset is undone: offset 30 scrolls the list by -30 pixels,
                // while zero or negative offsets leave it unmoved.
                if (offset > 0) {
                    MPListComponent.i(this.component).scrollBy(0, -offset);
                }
            }
            ((StickyHeaderLayout) MPListComponent.k(this.component)).post(new MPListComponent$3$1(this));
        }
    }
}
