/*
 * Packs a NoneStickyCopyScrollView and a sticky-header group into a Runnable, so the pair can be
 * passed where a task is expected. run() forwards both captured values unchanged to the static
 * NoneStickyCopyScrollView.setStickyData.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.meituan.robust.ChangeQuickRedirect;

public final class NoneStickyCopyScrollRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NoneStickyCopyScrollView scrollView;
    public final StickyHeaderGroup stickyCallback;

    private NoneStickyCopyScrollRunnable(NoneStickyCopyScrollView noneStickyCopyScrollView, StickyHeaderGroup stickyHeaderGroup) {
        this.scrollView = noneStickyCopyScrollView;
        this.stickyCallback = stickyHeaderGroup;
    }

    /**
     * Only entry point, since the constructor is private. Nothing is checked; both fields are
     * final once set here.
     */
    public static Runnable create(NoneStickyCopyScrollView noneStickyCopyScrollView, StickyHeaderGroup stickyHeaderGroup) {
        return new NoneStickyCopyScrollRunnable(noneStickyCopyScrollView, stickyHeaderGroup);
    }

    @Override
    public final void run() {
        NoneStickyCopyScrollView.setStickyData(this.scrollView, this.stickyCallback);
    }
}
