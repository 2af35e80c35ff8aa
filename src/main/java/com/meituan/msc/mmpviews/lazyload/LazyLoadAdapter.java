/*
 * Contract for a RecyclerView adapter that loads lazily. On top of AdapterDelegate it takes
 * range-change notices and lists of inserted, updated and removed positions, reports whether lazy
 * loading is on, and exposes the list's item positions.
 */
package com.meituan.msc.mmpviews.lazyload;

import android.support.v7.widget.RecyclerView;

import com.meituan.msc.mmpviews.adapter.AdapterDelegate;
import com.meituan.msc.mmpviews.list.msclist.data.ItemPositions;

import java.util.List;

public interface LazyLoadAdapter<T extends RecyclerView.ViewHolder> extends AdapterDelegate<T> {
    void onItemRangeChanged(int positionStart, int itemCount, int tag);

    void onItemsChanged(List<Integer> inserted, List<Integer> updated, List<Integer> removed);

    boolean isLazyLoadEnabled();

    ItemPositions getListVisibilityData();
}
