/*
 * Calls the subclass's onLoadMore when scrolling stops with the last item on screen, for paged
 * loading. onScrolled records the last visible position, and the idle check compares it with the
 * item count.
 */
package com.sankuai.meituan.retail.widget.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int lastVisiblePosition;
    public LinearLayoutManager layoutManager;

    public abstract void onLoadMore();

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Idle with the last item visible: request the next page.
        if (i == 0 && this.lastVisiblePosition + 1 == this.layoutManager.getItemCount()) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        this.lastVisiblePosition = this.layoutManager.findLastVisibleItemPosition();
    }
}
