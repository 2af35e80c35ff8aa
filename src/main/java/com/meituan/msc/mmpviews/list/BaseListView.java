package com.meituan.msc.mmpviews.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Base of the list-backed scroll views (custom scroll-view, lazy-load scroll view).
 */
public abstract class BaseListView extends RecyclerView {

    public BaseListView(Context context) {
        super(context);
    }
}
