package com.meituan.android.yoda.fragment;

import com.meituan.robust.ChangeQuickRedirect;

/** Loads the bought history of the page it was made for. */
public final class LoadHistoryTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final HistoryBoughtFragment fragment;

    private LoadHistoryTask(HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(HistoryBoughtFragment fragment) {
        return new LoadHistoryTask(fragment);
    }

    @Override
    public final void run() {
        HistoryBoughtFragment.loadHistoryFor(fragment);
    }
}
