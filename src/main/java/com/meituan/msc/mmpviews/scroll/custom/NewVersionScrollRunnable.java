/*
 * Wraps a scroll view and a sticky-header group into one Runnable, so the pair can be handed to
 * code that expects a task. run() passes both captured values unchanged to the static
 * NewVersionScrollView.replaceStickyHeaderGroup.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.meituan.robust.ChangeQuickRedirect;

public final class NewVersionScrollRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewVersionScrollView scrollView;
    public final StickyHeaderGroup stickyCallback;

    private NewVersionScrollRunnable(NewVersionScrollView newVersionScrollView, StickyHeaderGroup stickyHeaderGroup) {
        this.scrollView = newVersionScrollView;
        this.stickyCallback = stickyHeaderGroup;
    }

    /**
     * The constructor is private, so this is the only way to build the task. Both values are
     * stored as given, with no null check.
     */
    public static Runnable create(NewVersionScrollView newVersionScrollView, StickyHeaderGroup stickyHeaderGroup) {
        return new NewVersionScrollRunnable(newVersionScrollView, stickyHeaderGroup);
    }

    @Override
    public final void run() {
        NewVersionScrollView.replaceStickyHeaderGroup(this.scrollView, this.stickyCallback);
    }
}
