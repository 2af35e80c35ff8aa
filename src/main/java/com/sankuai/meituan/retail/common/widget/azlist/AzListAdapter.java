package com.sankuai.meituan.retail.common.widget.azlist;

import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Base adapter of an A-Z index list. Each entry of items is an AzItem, sorted so that entries with
 * the same index letter are next to each other; subclasses create and bind the rows.
 */
public abstract class AzListAdapter<T> extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<AzItem<T>> items;

    public AzListAdapter(List<AzItem<T>> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list, as passed before the data is loaded, shows no rows.
        return items != null ? items.size() : 0;
    }
}
