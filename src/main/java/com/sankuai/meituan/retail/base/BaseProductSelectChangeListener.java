package com.sankuai.meituan.retail.base;

import android.support.annotation.NonNull;

/**
 * Told by product pick lists when a row is checked or unchecked, and when the selection reaches or
 * leaves the list's limit.
 */
public interface BaseProductSelectChangeListener<T> {

    /**
     * Asks to change the selection of an item. The list flips the row only when 0 is returned;
     * 3 means the item was selected by someone else, and other values refuse without feedback.
     */
    int onSelectChanged(@NonNull T item, boolean selected);

    /**
     * The selection has just become full, or has just dropped below the limit.
     */
    void onSelectionChanged();
}
