/*
 * Adapts a RecyclerView to PullScroller, reading positions and children through its
 * LinearLayoutManager. ensureLinearLayoutManager fills the cached layoutManager that every other
 * method uses, so it has to succeed first. The edge checks and edge-child lookups step over
 * children whose visibility is GONE, so hidden rows at either end do not stop the list from
 * counting as at its top or bottom.
 */
package com.sankuai.wme.baseui.widget.pulltorefresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;

public final class RecyclerViewScroller implements PullScroller {

    static {
        Paladin.record(6391282369193337607L);
    }

    public RecyclerView recyclerView;

    /**
     * Cached by ensureLinearLayoutManager and null until that succeeds.
     */
    public LinearLayoutManager layoutManager;

    public RecyclerViewScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Must have returned true before any other method runs, since they use layoutManager without a
     * null check. Returns false when the current manager is not linear, even when an earlier one
     * is cached.
     */
    public boolean ensureLinearLayoutManager() {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                this.layoutManager = (LinearLayoutManager) layoutManager;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAtTop() {

        int firstPosition = layoutManager.findFirstVisibleItemPosition();

        int dismissPositonCount = 0;

        // Counts the child slots before the first visible position that are GONE, stopping at the
        // first shown one. For example, firstPosition 2 with children 0 and 1 both GONE gives a
        // count of 2, so 2 - 2 = 0 and the list counts as at the top.
        for (int i = 0; i < firstPosition; i++) {

            View view = recyclerView.getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                dismissPositonCount++;
            } else {
                break;
            }
        }
        return firstPosition - dismissPositonCount == 0;
    }

    @Override
    public boolean isAtBottom() {
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int dismissPositonCount = 0;
        // Counts GONE children after the last visible one, stopping at the first shown one. For
        // example, with 10 items, last visible 8 and child 9 GONE, 8 + 1 = 9 is the final index,
        // so the list counts as at the bottom.
        for (int i = lastPosition + 1; i < layoutManager.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                dismissPositonCount++;
            } else {
                break;
            }
        }
        return lastPosition + dismissPositonCount == layoutManager.getItemCount() - 1;
    }

    @Override
    public View getFirstVisibleChild() {
        if (layoutManager.getChildCount() == 0) {
            return null;
        }

        int i = 0;
        // Stops at the first child that is not GONE, and i then indexes that child.
        for (; i < layoutManager.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            break;
        }
        return layoutManager.getChildAt(i);
    }

    @Override
    public View getLastVisibleChild() {
        if (layoutManager.getChildCount() == 0) {
            return null;
        }
        int i = layoutManager.getChildCount() - 1;

        // Walks back from the last child, moving i down with j past each GONE child, so i ends on
        // the last shown one.
        for (int j = layoutManager.getChildCount() - 1; j >= 0; j--) {
            View view = recyclerView.getChildAt(j);
            if (view.getVisibility() == View.GONE) {
                --i;
                continue;
            }
            break;
        }
        return layoutManager.getChildAt(i);
    }

    @Override
    public int getPaddingTop() {
        // The layout manager's padding is the RecyclerView's own padding.
        return layoutManager.getPaddingTop();
    }

    @Override
    public int getItemCount() {
        return layoutManager.getItemCount();
    }

    @Override
    public int getChildCount() {
        return layoutManager.getChildCount();
    }


}
