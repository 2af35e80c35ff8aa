package com.meituan.msc.mmpviews.scroll;

import android.content.Context;
import android.view.View;

import com.meituan.msc.mmpviews.shell.ShellView;

/**
 * The shell of a scroll-view component: its first child is the scrolling view (an MPScrollView or
 * MPHorizontalScrollView), whose scroll position the shell reports.
 */
public class ScrollShellView extends ShellView {

    public ScrollShellView(Context context) {
        super(context);
    }

    /** The scrolling view inside the shell, or null while there is none. */
    public View getScrollView() {
        return getInnerView();
    }

    /** Horizontal scroll position of the inner view in px; 0 without one. */
    public int getScrollLeft() {
        View scrollView = getScrollView();
        return scrollView == null ? 0 : scrollView.getScrollX();
    }

    /** Vertical scroll position of the inner view in px; 0 without one. */
    public int getScrollTop() {
        View scrollView = getScrollView();
        return scrollView == null ? 0 : scrollView.getScrollY();
    }
}
