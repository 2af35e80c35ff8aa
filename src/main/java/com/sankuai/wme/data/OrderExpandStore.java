package com.sankuai.wme.data;

import android.util.SparseBooleanArray;

/**
 * Process-wide expand state of order lists, kept per key so that it outlives the fragments that
 * show it. A key never set reads as not expanded.
 */
public final class OrderExpandStore {

    private static final OrderExpandStore INSTANCE = new OrderExpandStore();

    private final SparseBooleanArray expanded = new SparseBooleanArray();

    private OrderExpandStore() {
    }

    public static OrderExpandStore getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isExpanded(int key) {
        return expanded.get(key, false);
    }

    public synchronized void setExpanded(int key, boolean value) {
        expanded.put(key, value);
    }
}
