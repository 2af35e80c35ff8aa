/*
 * Pairs a Runnable with a ProductSelectionAdapter so that running it passes both to
 * ProductSelectionAdapter.dispatch instead of running the task directly.
 */
package com.meituan.android.yoda.util;

import com.meituan.robust.ChangeQuickRedirect;

public final class BoundRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductSelectionAdapter owner;
    public final Runnable task;

    private BoundRunnable(ProductSelectionAdapter owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static Runnable create(ProductSelectionAdapter owner, Runnable task) {
        return new BoundRunnable(owner, task);
    }

    @Override
    public final void run() {
        ProductSelectionAdapter.dispatch(this.owner, this.task);
    }
}
