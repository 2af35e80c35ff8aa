/*
 * Base list adapter that keeps its rows in one public List, which may be null. A null list counts
 * as zero rows and yields null items. setItems replaces the list and refreshes attached views,
 * setItemsIfNonNull ignores a null argument, and clearItems empties the current list in place.
 * Each method first checks for a registered patch; if one exists, the call is forwarded to it and
 * its result is returned instead of running the body.
 */
package com.sankuai.wme.baseui.adapter;

import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

/**
 * 基于 List 数据的 Adapter 基类
 */

public abstract class ItemListAdapter<M> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<M> items;

    public ItemListAdapter() {
    }

    /**
     * Stores the given list reference as is, without copying it.
     */
    private ItemListAdapter(List<M> items) {
        Object[] os = {items};
        ChangeQuickRedirect changeQuickRedirect = ItemListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "88194d534ecbe2ffe610edfd3981ae50", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "88194d534ecbe2ffe610edfd3981ae50");
            return;
        }
        this.items = items;
    }

    @Override
    public int getCount() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ItemListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "102ab6f3f077b0fed836f42f734d9dc2", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "102ab6f3f077b0fed836f42f734d9dc2");
        }
        // A null list reports 0 rows, so the adapter can be attached before any data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public M getItem(int i) {
        Object[] os = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = ItemListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7f6d5e69b71fd427fde645841ef3db2b", 4611686018427387904L)) {
            return (M) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7f6d5e69b71fd427fde645841ef3db2b");
        }
        // Only null is guarded here: an index outside 0..size-1 still throws from List.get.
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a row's id changes when rows move.
        return i;
    }

    public void setItems(List<M> items) {
        Object[] os = {items};
        ChangeQuickRedirect changeQuickRedirect = ItemListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "de913ac532f58130678abc03dcaa445b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "de913ac532f58130678abc03dcaa445b");
            return;
        }
        this.items = items;
        // Keeps the caller's list object, so later edits to that list reach the views only after
        // another notifyDataSetChanged call.
        notifyDataSetChanged();
    }

    public void setItemsIfNonNull(List<M> items) {
        Object[] os = {items};
        ChangeQuickRedirect changeQuickRedirect = ItemListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "43cac5d1eaefc3c516a64f48c7e5bffb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "43cac5d1eaefc3c516a64f48c7e5bffb");
            return;
        }
        // A null argument leaves both the current list and the views unchanged.
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ItemListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "376ec2f4f6f7bc7eda2ae604b55afe91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "376ec2f4f6f7bc7eda2ae604b55afe91");
            return;
        }
        // Clears the list object itself, so any other holder of that list also sees it empty. When
        // CollectionUtil reports the list empty, nothing is cleared and no refresh is sent.
        if (!CollectionUtil.isEmpty(items)) {
            items.clear();
            notifyDataSetChanged();
        }
    }
}
