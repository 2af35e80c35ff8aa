/*
 * A horizontal layout manager that checks, after each completed layout, whether the tags overflow
 * the strip. It shows the holder's arrow only when they do.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TagLayoutManager extends LinearLayoutManager {

    private final FirstTagViewHolder holder;

    public TagLayoutManager(FirstTagViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int firstVisibleItemPosition = findFirstVisibleItemPosition();
        int lastVisibleItemPosition = findLastVisibleItemPosition();
        int itemCount = getItemCount();
        // A negative position means no child is visible. In that case, or with an empty list, the
        // arrow is left as it is.
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0 || itemCount == 0) {
            return;
        }
        int visibility = View.VISIBLE;

        // all tags fit, the arrow is not needed
        if (firstVisibleItemPosition <= 0 && lastVisibleItemPosition >= (itemCount - 1)) {
            visibility = View.GONE;
        }
        FirstTagViewHolder.setArrowVisibility(holder, visibility);
    }
}
