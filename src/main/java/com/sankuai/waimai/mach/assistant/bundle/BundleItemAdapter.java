package com.sankuai.waimai.mach.assistant.bundle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Makes and fills the rows of one item type (its layout id) in the bundle tree. */
public abstract class BundleItemAdapter {
    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, BundleNode node);
}
