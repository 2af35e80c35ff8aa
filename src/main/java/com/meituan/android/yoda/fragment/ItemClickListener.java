package com.meituan.android.yoda.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/** Click on a row of the bought-history list: checks or unchecks its item. */
public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final HistoryBoughtFragment.ItemAdapter adapter;
    public final HistoryBoughtFragment.SelectableItem item;
    public final HistoryBoughtFragment.ItemViewHolder holder;

    private ItemClickListener(HistoryBoughtFragment.ItemAdapter adapter, HistoryBoughtFragment.SelectableItem item,
            HistoryBoughtFragment.ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public static View.OnClickListener create(HistoryBoughtFragment.ItemAdapter adapter, HistoryBoughtFragment.SelectableItem item,
            HistoryBoughtFragment.ItemViewHolder holder) {
        return new ItemClickListener(adapter, item, holder);
    }

    @Override
    public final void onClick(View view) {
        HistoryBoughtFragment.ItemAdapter.handleItemClick(adapter, item, holder, view);
    }
}
