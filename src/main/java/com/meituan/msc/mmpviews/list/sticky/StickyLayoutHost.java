/*
 * Declares what a host layout exposes to sticky logic: listener registration, running a header
 * update with a callback, and looking up child views and their decorated tops.
 */
package com.meituan.msc.mmpviews.list.sticky;

import android.view.View;

import com.meituan.msc.mmpviews.scroll.sticky.StickyChangeListener;

public interface StickyLayoutHost {
    void setStickyListener(StickyChangeListener listener);

    void updateHeaderWithCallback(Runnable r);

    View findViewByPosition(int position);

    int getDecoratedTop(View child);
}
