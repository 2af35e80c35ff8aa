package com.meituan.android.yoda.fragment;

import com.meituan.robust.ChangeQuickRedirect;

/** Fits the height of the history list to the screen once it is laid out. */
public final class LayoutAdjustTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final HistoryBoughtFragment fragment;

    private LayoutAdjustTask(HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(HistoryBoughtFragment fragment) {
        return new LayoutAdjustTask(fragment);
    }

    @Override
    public final void run() {
        HistoryBoughtFragment.adjustRecyclerHeightFor(fragment);
    }
}
