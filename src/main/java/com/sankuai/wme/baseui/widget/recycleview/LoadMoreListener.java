/*
 * Scroll listener that asks a subclass to load more once the list stops with its final item
 * visible. onScrolled records the last visible position on every scroll, and onScrollStateChanged
 * checks that value when scrolling goes idle.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int lastVisiblePosition;
    public LinearLayoutManager layoutManager;

    public LoadMoreListener(LinearLayoutManager layoutManager) {
        if (PatchProxy.isSupport(new Object[]{layoutManager}, this, changeQuickRedirect, false, "a456c13d881f475a8d465ea5c944e0dc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{layoutManager}, this, changeQuickRedirect, false, "a456c13d881f475a8d465ea5c944e0dc");
            return;
        }
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: with 20 items, going idle while position 19 is the last visible item calls
        // onLoadMore, but position 18 does not. A -1 position on an empty list also matches,
        // because -1 + 1 equals 0.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition + 1 == layoutManager.getItemCount()) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }

    public abstract void onLoadMore();
}
