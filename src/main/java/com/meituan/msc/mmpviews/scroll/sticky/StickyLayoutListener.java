/*
 * Global layout listener that, on every layout pass of the observed tree, calls
 * StickyHeaderHandler.refreshHeaders for the handler it was created with.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.view.ViewTreeObserver;

public final class StickyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickyHeaderHandler sticky;

    private StickyLayoutListener(StickyHeaderHandler sticky) {
        this.sticky = sticky;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(StickyHeaderHandler sticky) {
        return new StickyLayoutListener(sticky);
    }

    @Override
    public final void onGlobalLayout() {
        StickyHeaderHandler.refreshHeaders(sticky);
    }
}
