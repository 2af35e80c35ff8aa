/*
 * Uses Item.type directly as the key into a SparseArray of delegates, so a type counts as
 * supported only once a delegate is stored under it.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

public final class SparseDelegateManager implements ItemDelegateManager {
    public SparseArray<BaseViewHolderAdapter> delegates;

    static {
        Paladin.record(-6815607743996281955L);
    }

    public SparseDelegateManager() {
        delegates = new SparseArray<>();
    }

    public static SparseDelegateManager create() {
        return new SparseDelegateManager();
    }

    @Override
    public final BaseViewHolderAdapter getItemDelegate(int viewType) {
        // SparseArray.get gives null for a type with no delegate.
        return delegates.get(viewType);
    }

    private <VH extends RecyclerView.ViewHolder> void putDelegate(int type, BaseViewHolderAdapter<MultiTypeAdapter2.Item, VH> delegate) {
        delegates.put(type, delegate);
    }

    @Override
    public final int getItemViewType(Object item) {
        // Items must be MultiTypeAdapter2.Item, otherwise the cast throws ClassCastException; a
        // null item yields -1.
        return getItemType((MultiTypeAdapter2.Item) item);
    }

    @Override
    public final boolean isForViewType(int viewType) {
        // indexOfKey is negative for an absent key, which lets updateItems drop Items that have no
        // delegate.
        return delegates.indexOfKey(viewType) >= 0;
    }

    private int getItemType(MultiTypeAdapter2.Item item) {
        if (item == null) {
            return -1;
        }
        return item.type;
    }
}
