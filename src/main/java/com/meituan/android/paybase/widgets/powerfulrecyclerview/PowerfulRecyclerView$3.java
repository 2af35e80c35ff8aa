/*
 * Scroll listener that tells the owner's thresholdListener, on every scroll event, whether the
 * list has moved past its header rows plus a visible-item threshold. Header rows count only when
 * the owner's inner adapter is a HeaderAwareAdapter. Linear layouts compare the first visible
 * position using >=, while staggered grids compare the first fully visible position in the first
 * span using a strict >.
 */
package com.meituan.android.paybase.widgets.powerfulrecyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.meituan.android.paybase.widgets.powerfulrecyclerview.adapter.HeaderAwareAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PowerfulRecyclerView$3 extends RecyclerView.OnScrollListener {

    /**
     * hot patch redirect hook
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PowerfulRecyclerView owner;

    public PowerfulRecyclerView$3(PowerfulRecyclerView powerfulRecyclerView) {
        owner = powerfulRecyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Object[] objArr = new Object[3];
        objArr[0] = recyclerView;
        objArr[1] = Integer.valueOf(dx);
        objArr[2] = Integer.valueOf(dy);
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b7200e28016ccfe4cc11d6dd956fb913", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b7200e28016ccfe4cc11d6dd956fb913");
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        int headerCount = 0;
        // For any other adapter the header count stays 0, so the threshold then counts items from
        // the top.
        if (PowerfulRecyclerView.getRecyclerView(owner).getAdapter() instanceof HeaderAwareAdapter) {
            headerCount = ((HeaderAwareAdapter) PowerfulRecyclerView.getRecyclerView(owner).getAdapter()).getHeaderCount();
        }
        if ((recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (owner.thresholdListener != null) {
                // With 2 headers and a threshold of 5, this reports true once position 7 is the
                // first visible one; an empty list yields -1 and reports false.
                if (firstVisibleItemPosition >= headerCount + PowerfulRecyclerView.getVisibleThreshold(owner)) {
                    owner.thresholdListener.onScrolledPast(true);
                } else {
                    owner.thresholdListener.onScrolledPast(false);
                }
            }
        } else {
            // Any layout manager that is not a LinearLayoutManager is cast to
            // StaggeredGridLayoutManager here, so only those two types are supported. Passing null
            // lets the manager allocate an array with one slot per span.
            int[] iArr = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(null);
            if (owner.thresholdListener != null) {
                if (iArr[0] > headerCount + PowerfulRecyclerView.getVisibleThreshold(owner)) {
                    owner.thresholdListener.onScrolledPast(true);
                } else {
                    owner.thresholdListener.onScrolledPast(false);
                }
            }
        }
    }
}
