package com.meituan.msc.mmpviews.scroll.nested;

import android.content.Context;

/**
 * Base of the renderer's vertical scroll views: the support library's NestedScrollView, with the
 * scroll-change listener under the interface (a) that the renderer's views implement.
 */
public class NestedScrollView extends android.support.v4.widget.NestedScrollView {

    /** Told of every scroll position change of v. */
    public interface a {
        void a(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public NestedScrollView(Context context) {
        super(context);
    }

    /** Sets the listener of scroll position changes; null removes it. */
    public void setOnScrollChangeListener(final a listener) {
        if (listener == null) {
            super.setOnScrollChangeListener((android.support.v4.widget.NestedScrollView.OnScrollChangeListener) null);
            return;
        }
        super.setOnScrollChangeListener(new android.support.v4.widget.NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(android.support.v4.widget.NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                listener.a(NestedScrollView.this, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
    }
}
