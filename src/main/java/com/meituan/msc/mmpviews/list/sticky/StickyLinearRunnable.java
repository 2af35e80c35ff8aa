/*
 * Packages one layout pass of a NoneCopyStickyLinearLayoutManager as a Runnable. It holds the
 * manager, recycler and state passed to create and, when run, hands them to that class's static
 * invokeSuperLayoutChildrenStatic.
 */
package com.meituan.msc.mmpviews.list.sticky;

import android.support.v7.widget.RecyclerView;

public final class StickyLinearRunnable implements Runnable {
    public final RecyclerView.Recycler recycler;
    public final RecyclerView.State state;
    public final NoneCopyStickyLinearLayoutManager manager;

    private StickyLinearRunnable(NoneCopyStickyLinearLayoutManager manager,
                                 RecyclerView.Recycler recycler,
                                 RecyclerView.State state) {
        this.manager = manager;
        this.recycler = recycler;
        this.state = state;
    }

    /**
     * The constructor is private, so instances come only from this factory, which returns the
     * plain Runnable type.
     */
    public static Runnable create(NoneCopyStickyLinearLayoutManager manager,
                                  RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
        return new StickyLinearRunnable(manager, recycler, state);
    }

    /**
     * Each run repeats the call with the same three captured objects.
     */
    @Override
    public final void run() {
        NoneCopyStickyLinearLayoutManager.invokeSuperLayoutChildrenStatic(manager, recycler, state);
    }
}
