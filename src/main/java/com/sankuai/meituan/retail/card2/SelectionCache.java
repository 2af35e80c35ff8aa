package com.sankuai.meituan.retail.card2;

import android.support.v4.util.LongSparseArray;

/**
 * Expanded state of orders by view_id. An order never put reads the default; set gives every order
 * the same state by replacing the default and dropping the per-order entries.
 */
public final class SelectionCache {

    public boolean defaultSelected;

    public final LongSparseArray<Boolean> selections = new LongSparseArray<>();

    public SelectionCache(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public final boolean isSelected(long viewId) {
        return selections.get(viewId, defaultSelected);
    }

    public final void put(long viewId, boolean selected) {
        selections.put(viewId, selected);
    }

    public final void set(boolean selected) {
        defaultSelected = selected;
        selections.clear();
    }
}
