package com.sankuai.wme.baseui.widget.recycleview.adapter;

import android.view.View;

/**
 * Click on one row of a list adapter: the row view, its position and the row's item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
