/*
 * Shared RecyclerView recycler listener: when a ViewHolder is recycled, it cancels pending
 * visibility-tracking timers for the holder's itemView and all its descendants.
 */
package com.meituan.android.base.util;

import android.support.v7.widget.RecyclerView;

public final class ViewRecycleListener implements RecyclerView.RecyclerListener {
    public static final ViewRecycleListener INSTANCE = new ViewRecycleListener();
    public static RecyclerView.RecyclerListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewVisibilityTracker.untrackViewHolder(holder);
    }
}
