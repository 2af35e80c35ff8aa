package com.meituan.android.uitool.biz.attr.dialog.mode;

import android.util.Pair;

/**
 * One row of the attribute dialog: its name, its key/value pair and the row's view type
 * (which view holder shows it).
 */
public class PxeBaseAttr<K, V> {
    public String name;
    public Pair<K, V> pair;
    public int viewType;

    public PxeBaseAttr(String name, Pair<K, V> pair, int viewType) {
        this.name = name;
        this.pair = pair;
        this.viewType = viewType;
    }

    public String getName() {
        return name;
    }
}
