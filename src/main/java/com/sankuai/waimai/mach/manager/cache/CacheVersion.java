/*
 * Pairs a CacheItem with integer type, index, count and size values and derives a numeric code
 * from type and index.
 */
package com.sankuai.waimai.mach.manager.cache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CacheVersion {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7709624596469267362L);
    }

    public int type;
    public int index;
    public int count;
    public int size;
    public CacheItem item;

    private CacheItem getItem() {
        return item;
    }

    private void setItem(CacheItem item) {
        this.item = item;
    }

    private int getType() {
        return type;
    }

    private void setType(int type) {
        this.type = type;
    }

    private int getIndex() {
        return index;
    }

    private void setIndex(int index) {
        this.index = index;
    }

    private int getCount() {
        return count;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private int getSize() {
        return size;
    }

    private void setSize(int size) {
        this.size = size;
    }

    private int computeCode() {
        // Base 17900 plus ten per type plus the index, e.g. type 2 with index 3 gives 17923; codes
        // stay distinct per pair only while index is 0 to 9, since type 1 with index 10 also gives
        // 17920, the same as type 2 with index 0.
        return 17900 + type * 10 + index;
    }
}
