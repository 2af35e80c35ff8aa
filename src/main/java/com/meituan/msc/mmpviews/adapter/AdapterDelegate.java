/*
 * Supplies the item count, view types, view holder creation and binding that
 * DelegatingRecyclerAdapter forwards to, each keyed by position or view type.
 */
package com.meituan.msc.mmpviews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Supplies items and view holders to {@link DelegatingRecyclerAdapter}.
 */
public interface AdapterDelegate<T extends RecyclerView.ViewHolder> {
    T createViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(T holder, int position);

    int getItemViewType(int position);

    int getItemCount();
}
