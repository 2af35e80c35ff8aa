/*
 * Finishes the two-step scroll that TagScroller.scrollToPosition starts. The jump brings an
 * off-screen tag into view, then the first scroll event after it applies a smooth correction
 * toward the centre. The size of that correction depends on the direction recorded in
 * pendingScroll.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.support.v7.widget.RecyclerView;

public final class TagScrollListener extends RecyclerView.OnScrollListener {

    private final FirstTagViewHolder.TagScroller scroller;

    public TagScrollListener(FirstTagViewHolder.TagScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (scroller.pendingScroll == FirstTagViewHolder.TagScroller.SCROLL_NONE) {
            return;
        }

        if (scroller.pendingScroll == FirstTagViewHolder.TagScroller.SCROLL_PREVIOUS) {
            // The flag is reset before scrolling, because smoothScrollBy fires further onScrolled
            // calls. Without the reset, the correction would be applied again on each of them.
            scroller.pendingScroll = FirstTagViewHolder.TagScroller.SCROLL_NONE;
            scroller.recyclerView.smoothScrollBy(scroller.negativeOffsetAt(scroller.selectedPosition), 0);
            return;
        }

        if (scroller.pendingScroll == FirstTagViewHolder.TagScroller.SCROLL_NEXT) {
            scroller.pendingScroll = FirstTagViewHolder.TagScroller.SCROLL_NONE;
            scroller.recyclerView.smoothScrollBy(scroller.nextOffsetAt(scroller.selectedPosition), 0);
        }
    }
}
