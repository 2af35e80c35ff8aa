/*
 * Answers "is the list at its top or bottom" and "which child comes first or last" for a
 * RecyclerView that uses a LinearLayoutManager, treating GONE children as if absent.
 * resolveLayoutManager must have returned true before any other method is called, since each of
 * those reads the cached layoutManager field without a null check. The two scan directions share
 * one pattern: count consecutive GONE children from an edge, then shift the position or index by
 * that count.
 */
package com.sankuai.meituan.print.bluetooth.refreshview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;

/**
 * ScrollableHelper for LinearLayoutManager.
 */
public final class LinearScrollHelper implements ScrollableHelper {

    static {
        Paladin.record(-4977771401001120389L);
    }

    /**
     * Set only by the constructor; resolveLayoutManager reads its current manager on every call.
     */
    public RecyclerView recyclerView;
    /**
     * Null until resolveLayoutManager succeeds, and later replaced only by another successful
     * call.
     */
    public LinearLayoutManager layoutManager;

    public LinearScrollHelper(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Caches the RecyclerView's manager only when it is a LinearLayoutManager. Returns false for a
     * null RecyclerView or a non-linear manager, even when an earlier one is cached.
     */
    public boolean resolveLayoutManager() {
        if (recyclerView == null) return false;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            this.layoutManager = (LinearLayoutManager) layoutManager;
            return true;
        }
        return false;
    }

    @Override
    public  boolean isAtTop() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int firstGoneItemPosition = 0;
        // Counts leading GONE children. Example: first visible position 2 with children 0 and 1
        // GONE gives a count of 2, and 2 - 2 = 0 reports the top; a visible child 0 stops the loop
        // at 0, so the result is false.
        for (int i = 0; i < firstVisibleItemPosition; i++) {
            if (recyclerView.getChildAt(i).getVisibility() != View.GONE) {
                break;
            }
            firstGoneItemPosition++;
        }
        return (firstVisibleItemPosition -firstGoneItemPosition)== 0;
    }

    @Override
    public  boolean isAtBottom() {
        int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int goneItemPosition = 0;
        // Counts GONE children after the last visible one. Example: last visible 7, children 8 and
        // 9 GONE, and 10 items gives 7 + 2 == 9, which reports the bottom.
        for (int i = lastCompletelyVisibleItemPosition + 1; i < layoutManager.getChildCount(); i++) {
            if (recyclerView.getChildAt(i).getVisibility() != View.GONE) {
                break;
            }
            goneItemPosition++;
        }
        boolean result = (lastCompletelyVisibleItemPosition + goneItemPosition) == (layoutManager.getItemCount() - 1);

        return result;
    }

    @Override
    public  View getFirstChild() {
        if (layoutManager.getChildCount() == 0) {
            return null;
        }
        int firstGoneItemPosition = 0;
        // Skips leading GONE children so the first child that takes up space is returned.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            if (recyclerView.getChildAt(i).getVisibility() != View.GONE) {
                break;
            }
            firstGoneItemPosition++;
        }
        return layoutManager.getChildAt(0 + firstGoneItemPosition);
    }

    @Override
    public  View getLastChild() {
        if (layoutManager.getChildCount() == 0) {
            return null;
        }
        int lastGoneItemPosition = 0;
        // Scans backwards. Example: with 5 children and the last two GONE, the count is 2 and the
        // index is 5 - 1 - 2 = 2.
        for (int i = layoutManager.getChildCount() - 1; i >= 0; i--) {
            if (recyclerView.getChildAt(i).getVisibility() != View.GONE) {
                break;
            }
            lastGoneItemPosition++;
        }
        return layoutManager.getChildAt(layoutManager.getChildCount() - 1 - lastGoneItemPosition);
    }

    @Override
    public  int getTopPadding() {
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
