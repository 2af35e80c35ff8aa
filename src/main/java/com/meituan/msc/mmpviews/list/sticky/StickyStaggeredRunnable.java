/*
 * Packages one layout pass of a NoneCopyStickyStaggeredGridLayoutManager as a Runnable. It keeps
 * the manager, recycler and state passed to create and, when run, forwards them to that class's
 * static invokeSuperLayoutChildrenStatic.
 */
package com.meituan.msc.mmpviews.list.sticky;

import android.support.v7.widget.RecyclerView;

public final class StickyStaggeredRunnable implements Runnable {
    public final RecyclerView.Recycler recycler;
    public final RecyclerView.State state;
    public final NoneCopyStickyStaggeredGridLayoutManager manager;

    private StickyStaggeredRunnable(NoneCopyStickyStaggeredGridLayoutManager manager,
                                    RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        this.manager = manager;
        this.recycler = recycler;
        this.state = state;
    }

    /**
     * The private constructor leaves this factory as the only way to build one; callers see only
     * Runnable.
     */
    public static Runnable create(NoneCopyStickyStaggeredGridLayoutManager manager,
                                  RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
        return new StickyStaggeredRunnable(manager, recycler, state);
    }

    /**
     * Every run reuses the same captured manager, recycler and state.
     */
    @Override
    public final void run() {
        NoneCopyStickyStaggeredGridLayoutManager.invokeSuperLayoutChildrenStatic(manager, recycler, state);
    }
}
