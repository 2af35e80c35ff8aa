/*
 * Connects scroll callbacks from the thumbnail strip to its ScrollSelectLayout. Changes in scroll
 * state hide or restart the looping marker. Each scroll recomputes the strip's pixel offset, turns
 * it into a time and forwards it to the layout's ScrollListener.
 */
package com.sankuai.meituan.video.clip;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class ClipScrollListener
        extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScrollSelectLayout scrollSelectLayout;

    public ClipScrollListener(ScrollSelectLayout scrollSelectLayout) {
            this.scrollSelectLayout = scrollSelectLayout;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView's idle state and 1 its dragging state; settling (2) leaves the marker
        // untouched.
        switch (newState)
        {
            case 0:
                ScrollSelectLayout.showProgressorOf(this.scrollSelectLayout);
                break;
            case 1:
                ScrollSelectLayout.hideProgressorOf(this.scrollSelectLayout);
                break;
            default:
                break;
        }
        // The raw scroll state, not a position, goes in the second argument.
        if (this.scrollSelectLayout.scrollListener != null) {
            this.scrollSelectLayout.scrollListener.onScrolled(recyclerView, newState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast needs the manager set in ScrollSelectLayout.initViews to be a
            // LinearLayoutManager, or it throws ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            View firstView = layoutManager.findViewByPosition(firstPosition);
            if (firstPosition == 0) {
                ScrollSelectLayout.setScrollOffset(this.scrollSelectLayout, 0 - firstView.getLeft());
            } else {
                // Position 0 counts as edgeMargin pixels wide and each later position as
                // blockStep; e.g. first position 3, blockStep 96, left -20, edgeMargin 60 gives
                // 2*96+20+60 = 272.
                ScrollSelectLayout.setScrollOffset(this.scrollSelectLayout, (firstPosition - 1) * ScrollSelectLayout.blockStep - firstView.getLeft() + ScrollSelectLayout.getEdgeMargin(this.scrollSelectLayout));
            }
            // dx > 0 reports endTime; any other dx, including 0, reports startTime.
            boolean isRight = false;
            if (dx > 0) {
                isRight = true;
            }
        int time = ScrollSelectLayout.timeForSideOf(this.scrollSelectLayout, isRight, ScrollSelectLayout.getScrollOffset(this.scrollSelectLayout));
        if (this.scrollSelectLayout.scrollListener != null) {
            this.scrollSelectLayout.scrollListener.onPositionChanged(time);
        }
    }
}
