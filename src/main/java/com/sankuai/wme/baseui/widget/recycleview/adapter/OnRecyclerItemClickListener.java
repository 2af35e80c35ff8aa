package com.sankuai.wme.baseui.widget.recycleview.adapter;

/**
 * Click on one row of a RecyclerView adapter: the row view, its position and the row's item.
 */
public interface OnRecyclerItemClickListener<T> extends OnItemClickListener<T> {
}
