/*
 * Captures a scroll view, a target view, an integer offset and a smooth flag, and replays them as
 * one Runnable. run() passes all four unchanged, in that order, to the static
 * NewVersionScrollView.dispatchStickOnTopChange.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class NewVersionScrollViewRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewVersionScrollView scrollView;
    public final View targetView;
    public final int offset;
    public final boolean smooth;

    private NewVersionScrollViewRunnable(NewVersionScrollView newVersionScrollView, View view, int i, boolean z) {
        this.scrollView = newVersionScrollView;
        this.targetView = view;
        this.offset = i;
        this.smooth = z;
    }

    /**
     * The constructor is private, so this is the only way to build the task. Values are kept
     * exactly as passed, with no null or range check.
     */
    public static Runnable create(NewVersionScrollView newVersionScrollView, View view, int i, boolean z) {
        return new NewVersionScrollViewRunnable(newVersionScrollView, view, i, z);
    }

    @Override
    public final void run() {
        NewVersionScrollView.dispatchStickOnTopChange(this.scrollView, this.targetView, this.offset, this.smooth);
    }
}
