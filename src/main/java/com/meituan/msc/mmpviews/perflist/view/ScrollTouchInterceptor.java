/*
 * Never consumes touches itself, but on every intercept check tells the list whether to stop
 * intercepting, so nested scroll views inside an item can scroll. It finds the item view under the
 * touch and collects nested scroll views that scroll along the list's axis. If the raw touch point
 * lies inside any of them, parent interception is disallowed. hitsNestedScroll performs the same
 * test and returns the answer as a boolean.
 */
package com.meituan.msc.mmpviews.perflist.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.scroll.MPHorizontalScrollView;
import com.meituan.msc.mmpviews.scroll.MPScrollView;

import java.util.ArrayList;
import java.util.List;

public final class ScrollTouchInterceptor implements RecyclerView.OnItemTouchListener {

    static {
        Paladin.record(-2193512492949413711L);
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // hits stays false when the list is not a PerfListView or no item lies under the touch, so
        // interception is re-allowed below.
        boolean hits = false;
        if (rv instanceof PerfListView) {
            View itemView = rv.findChildViewUnder(e.getX(), e.getY());
            if (itemView != null) {
                List<View> scrollViews = new ArrayList<>();
                collectScrollViews(itemView, scrollViews, ((PerfListView) rv).getOrientation() == RecyclerView.VERTICAL);
                if (scrollViews.size() == 0) {
                    rv.requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                int[] location = new int[2];
                for (View view : scrollViews) {
                    view.getLocationOnScreen(location);
                    // Raw screen coordinates are compared with on-screen locations, so scrolling
                    // of the item does not skew the test. Bounds are inclusive: a view at x 100
                    // with width 50 accepts rawX from 100 to 150.
                    if (e.getRawX() >= location[0] && e.getRawX() <= location[0] + view.getWidth() &&
                            e.getRawY() >= location[1] && e.getRawY() <= location[1] + view.getHeight()) {
                        hits = true;
                        break;
                    }
                }

            }
        }
        rv.requestDisallowInterceptTouchEvent(hits);
        // Always returns false, so onTouchEvent is never routed here and the list keeps the event
        // stream.
        return false;
    }

    @Override
    public final void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }


    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean hitsNestedScroll(RecyclerView rv, MotionEvent e) {
        if (!(rv instanceof PerfListView)) {
            return false;
        }
        View itemView = rv.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null) {
            return false;
        }
        List<View> scrollViews = new ArrayList<>();
        collectScrollViews(itemView, scrollViews, ((PerfListView) rv).getOrientation() == RecyclerView.VERTICAL);
        if (scrollViews.size() == 0) {
            return false;
        }
        int[] location = new int[2];
        for (View view : scrollViews) {
            view.getLocationOnScreen(location);
            if (e.getRawX() >= location[0] && e.getRawX() <= location[0] + view.getWidth() &&
                    e.getRawY() >= location[1] && e.getRawY() <= location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first walk that adds a matching view and does not descend into it, so scroll views
     * nested inside a match are skipped. A vertical list matches MPScrollView, and a horizontal
     * one matches MPHorizontalScrollView.
     */
    private void collectScrollViews(View itemView, List<View> out, boolean vertical) {
        if (itemView == null) {
            return;
        }
        if (vertical && itemView instanceof MPScrollView ||
                !vertical && itemView instanceof MPHorizontalScrollView) {
            out.add(itemView);
            return;
        }
        if (!(itemView instanceof ViewGroup)) {
            return;
        }
        ViewGroup parentView = (ViewGroup) itemView;
        int childCount = parentView.getChildCount();
        for (int idx = 0; idx < childCount; idx++) {
            collectScrollViews(parentView.getChildAt(idx), out, vertical);
        }
    }
}
