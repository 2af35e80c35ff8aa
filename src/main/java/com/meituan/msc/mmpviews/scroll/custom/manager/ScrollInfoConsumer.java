/*
 * Callback2 adapter bound to one controller at creation. Each accept call casts its two untyped
 * arguments and passes them, together with the controller, to the static
 * MSCCustomScrollController.updateGridCell.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.msc.common.support.java.util.function.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback that passes an index and its {@link GridViewsInfo.Cell} to the controller.
 */
public final class ScrollInfoConsumer implements Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MSCCustomScrollController controller;

    private ScrollInfoConsumer(MSCCustomScrollController c) { this.controller = c; }

    public static Callback2 create(MSCCustomScrollController c) {
        return new ScrollInfoConsumer(c);
    }

    @Override
    public final void accept(Object flatIndex, Object cell) {
        Object[] args = {flatIndex, cell};
        // If PatchProxy reports a replacement for this method, both arguments go to that
        // replacement and the normal grid-cell update is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "e5bd5a1412b877220800721187e77786", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e5bd5a1412b877220800721187e77786");
            return;
        }
        // The casts require an Integer index and a GridViewsInfo.Cell, and any other argument
        // types throw ClassCastException.
        MSCCustomScrollController.updateGridCell(controller, (Integer) flatIndex, (GridViewsInfo.Cell) cell);
    }
}
