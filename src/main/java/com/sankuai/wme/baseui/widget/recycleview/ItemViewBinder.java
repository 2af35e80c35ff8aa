package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;

/**
 * Creates the view holders for one part of a list item. The adapter passes its page information
 * so a binder can pick up page-wide objects.
 */
public abstract class ItemViewBinder<T> {
    public abstract BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, AdapterPageInfo pageInfo, int viewType);
}
