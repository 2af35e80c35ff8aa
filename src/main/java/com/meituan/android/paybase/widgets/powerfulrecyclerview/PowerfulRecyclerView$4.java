/*
 * Scroll listener that keeps running horizontal and vertical scroll totals on its owning
 * PowerfulRecyclerView by adding each event's deltas.
 */
package com.meituan.android.paybase.widgets.powerfulrecyclerview;

import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PowerfulRecyclerView$4 extends RecyclerView.OnScrollListener {

    /**
     * hot patch redirect hook
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PowerfulRecyclerView owner;

    public PowerfulRecyclerView$4(PowerfulRecyclerView powerfulRecyclerView) {
        owner = powerfulRecyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Object[] objArr = new Object[3];
        objArr[0] = recyclerView;
        objArr[1] = Integer.valueOf(dx);
        objArr[2] = Integer.valueOf(dy);
        // If a hot patch handles this call, the totals are not updated here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "29d5518dc7d0dd7fbbe9af773c947b51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "29d5518dc7d0dd7fbbe9af773c947b51");
            return;
        }
        // accumulate the total scroll offsets
        PowerfulRecyclerView.setScrolledX(owner, PowerfulRecyclerView.getScrolledX(owner) + dx);
        // Deltas are signed, so scrolling back up or left lowers the totals. Only scrolls reported
        // to this listener are counted, so motion before it was attached is missing.
        PowerfulRecyclerView.setScrolledY(owner, PowerfulRecyclerView.getScrolledY(owner) + dy);
        super.onScrolled(recyclerView, dx, dy);
    }
}
