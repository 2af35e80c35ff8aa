package com.meituan.msc.mmpviews.scroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.meituan.msc.mmpviews.scroll.nested.NestedScrollView;

/**
 * The vertical scroll view of a page's scroll-view component; views around it (a movable view, a
 * lazy list) take part in its nested scrolling.
 */
public class MPNestedScrollView extends NestedScrollView {
    private RecyclerView.OnFlingListener onFlingListener;

    public MPNestedScrollView(Context context) {
        super(context);
    }

    /** Told of each fling first; returning true from it takes the fling over. */
    public void setOnFlingListener(RecyclerView.OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }

    @Override
    public void fling(int velocityY) {
        if (onFlingListener != null && onFlingListener.onFling(0, velocityY)) {
            return;
        }
        super.fling(velocityY);
    }
}
