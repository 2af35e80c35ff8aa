/*
 * Contract that maps an item to an integer view type, and a view type to the BaseViewHolderAdapter
 * delegate that handles it.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

/**
 * Item类型与对应delegate的管理
 */
public interface ItemDelegateManager<T> {
    int getItemViewType(T item);

    boolean isForViewType(int itemType);

    <VH extends RecyclerView.ViewHolder> BaseViewHolderAdapter<T, VH> getItemDelegate(final int type);
}
