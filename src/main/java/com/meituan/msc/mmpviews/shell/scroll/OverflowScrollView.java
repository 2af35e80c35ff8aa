package com.meituan.msc.mmpviews.shell.scroll;

import android.content.Context;

import com.meituan.msc.mmpviews.scroll.MPScrollView;

/**
 * The vertical scroll view that a view with overflow scrolling (a cover view) puts its content in.
 */
public class OverflowScrollView extends MPScrollView {

    public OverflowScrollView(Context context) {
        super(context);
    }

    /** Scrolls the content to scrollTop, px. */
    public void setScrollTop(double scrollTop) {
        scrollTo(getScrollX(), (int) scrollTop);
    }
}
