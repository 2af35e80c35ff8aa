package com.meituan.msc.mmpviews.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The linear layout manager of the list views. A failure while laying out the children is handed
 * to layoutHook (when set) instead of crashing the page.
 */
public class MSCLinearLayoutManager extends LinearLayoutManager {

    /**
     * Told of a failure in a layout pass.
     */
    public interface ExceptionListener {
        void onException(Throwable th);
    }

    public ExceptionListener layoutHook;

    public MSCLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (RuntimeException e) {
            if (layoutHook == null) {
                throw e;
            }
            layoutHook.onException(e);
        }
    }
}
