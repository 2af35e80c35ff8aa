package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

/**
 * Creates the view holders for one part of an order row. The adapter passes itself as listener so
 * a binder can read the page it is shown on.
 */
public abstract class BaseViewBinder<T> {
    public abstract BaseRecycleViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, RecycleViewAdapter.AdapterListener listener, int viewType);
}
