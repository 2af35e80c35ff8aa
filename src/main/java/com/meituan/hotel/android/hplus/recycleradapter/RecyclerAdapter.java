/*
 * Abstract adapter contract with the four core RecyclerView callbacks. It extends nothing, so
 * subclasses supply view holder creation, binding, item count and per-position view type
 * themselves.
 */
package com.meituan.hotel.android.hplus.recycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class RecyclerAdapter {
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemCount();

    public abstract int getItemViewType(int position);
}
