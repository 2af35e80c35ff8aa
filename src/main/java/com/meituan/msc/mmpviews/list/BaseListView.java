package com.meituan.msc.mmpviews.list;

import android.content.Context;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;

/**
 * Base of the list-backed scroll views (custom scroll-view, lazy-load scroll view).
 */
public abstract class BaseListView extends RecyclerView {
    /** 1: the list scrolls vertically, 0: horizontally. */
    public int orientation = 1;
    /** How the items are laid out: "linear", "grid" or "masonry". */
    public String layoutMode;
    /** False while the list is not to be scrolled by touch. */
    public boolean scrollEnabled = true;
    /** The page's nested-stop fix switch (IRuntimeDelegate.enableNestedStopFix). */
    public boolean nestedStopFix;
    /** Columns of a grid or masonry layout; 1 for a linear one. */
    public int spanCount = 1;
    /** Whether the items are laid out from the end. */
    public boolean reverseLayout;
    /** Cleared whenever a new layout manager is set. */
    public boolean layoutInitialized;

    public BaseListView(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /** Holders of viewType are never reused. */
    public void disableRecycle(int viewType) {
        getRecycledViewPool().setMaxRecycledViews(viewType, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(e);
    }
}
