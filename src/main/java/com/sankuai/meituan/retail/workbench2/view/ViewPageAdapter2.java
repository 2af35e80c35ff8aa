/*
 * Fragment pager whose pages are described by a list of MenuConfig entries, each identified by its
 * type. updateItems takes a snapshot of the old list, replaces the contents, and calls
 * notifyDataSetChanged. That call makes the pager ask getItemPosition about each existing
 * fragment. getItemPosition reads the fragment's tab type from its arguments and compares where
 * that type sits in the old and new lists. getItemId returns the tab type, so fragments are keyed
 * by type rather than by position and survive a reorder.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPageAdapter2 extends FragmentPagerAdapter {

    /**
     * Owned by the adapter: updateItems copies entries in and never keeps the caller's list.
     */
    public List<MenuConfig> items;
    /**
     * Snapshot of items from before the last updateItems; getItemPosition compares against it.
     */
    public List<MenuConfig> previousItems;
    public Context ctx;
    /**
     * Last object handed to setPrimaryItem, kept so it can be read back.
     */
    public Object mCurrentPrimaryItem;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewPageAdapter2(FragmentManager fm, Context ctx) {
        super(fm);
        this.ctx = ctx;
    }

    /**
     * Subclasses must put each fragment's tab type under this key in its arguments; a missing key
     * reads as 0 in getItemPosition.
     */
    public static final String TAB_TYPE_KEY = "tabType";

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.mCurrentPrimaryItem = object;
        super.setPrimaryItem(container, position, object);
    }

    private Object getPrimaryItem() {
        return this.mCurrentPrimaryItem;
    }

    public final void updateItems(List<MenuConfig> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "57b887c3f7a286c3ed7ab7c4dc0faa54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "57b887c3f7a286c3ed7ab7c4dc0faa54");
            return;
        }
        // On the first call both fields refer to one list, so afterwards every type has the same
        // old and new index and every found fragment reports POSITION_UNCHANGED.
        if (this.items == null) {
            this.items = new ArrayList<>();
            previousItems = this.items;
        } else {
            // Copied before clear(), because clearing would otherwise empty the snapshot too.
            previousItems = new ArrayList<>(this.items);
        }

        this.items.clear();

        // Null or empty input leaves the list empty, so getCount returns 0.
        if (!CollectionUtils2.isEmpty(items)) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    /**
     * A negative position falls back to the first item, so this call needs a non-empty list.
     */
    @Override
    public long getItemId(int position) {
        if (position < 0) {
            return items.get(0).type;
        }
        return items.get(position).type;
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        Bundle args = fragment.getArguments();
        int tabType = args.getInt(TAB_TYPE_KEY);
        int pos = findIndexById(tabType, items);
        int prevPos = findIndexById(tabType, previousItems);

        // A type that is gone returns POSITION_NONE and its fragment is removed. A type at the
        // same index as before is unchanged. A moved type returns its new index, e.g. type 5
        // moving from index 2 to index 1 returns 1.
        if (pos == -1) {
            pos = POSITION_NONE;
        } else if (prevPos == pos) {
            pos = POSITION_UNCHANGED;
        }
        return pos;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the framework's finishUpdate is logged and swallowed, not
        // propagated.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            AppLogger.logDebug("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    /**
     * Linear search returning the first index whose type matches; a null list, an empty list or no
     * match all give -1.
     */
    public final int findIndexById(int tabType, List<MenuConfig> items) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabType), items}, this, changeQuickRedirect, false, "09005a4fd0ab2c904ba525e2976454df", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(tabType), items}, this, changeQuickRedirect, false, "09005a4fd0ab2c904ba525e2976454df");
        }
        if (items == null || items.size() < 1) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == tabType) {
                return i;
            }
        }
        return -1;
    }

    // Maps an order list type to the index of the tab showing it.
    private int findIndexForTabType(int type){
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "8df9cb7f152704c3b6b507b9db0423fe", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "8df9cb7f152704c3b6b507b9db0423fe");
        }
        switch (type){
            case 12:
                return findIndexById(2, items);
            case 13:
                return findIndexById(3, items);
            case 14:
                return findIndexById(4, items);
            case 15:
                return findIndexById(5, items);
            case 16:
                return findIndexById(6, items);
            case 21:
                return findIndexById(7, items);
            case 22:
                return findIndexById(12, items);
            default:
                return findIndexById(1, items);
        }
    }


}
