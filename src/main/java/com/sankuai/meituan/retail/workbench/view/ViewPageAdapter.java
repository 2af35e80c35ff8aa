/*
 * Keeps the current tab list and the list it replaced, and uses both to keep pager fragments
 * matched to tabs by tab type rather than by position. setTabs swaps the lists and notifies the
 * pager, which then asks getItemPosition about each live fragment. That method reads the
 * fragment's tabType argument and compares the tab's old and new indexes. getItemId returns the
 * tab type, so the pager's stored fragment for a type is reused wherever its tab moves. Subclasses
 * supply getItem and must put tabType into each fragment's arguments; resolveTabIndex turns a
 * stream type into a tab index.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.LogUtils;

import java.util.List;

public abstract class ViewPageAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matches the literal key getItemPosition reads; a fragment whose arguments lack it reads as
     * type 0.
     */
    public static final String TAB_TYPE_KEY = "tabType";
    protected Context context;
    /**
     * Object last passed to setPrimaryItem by the pager; null until the first call.
     */
    protected Object primaryItem;
    /**
     * Null after the first setTabs, so every page with a tab then reports its current index as a
     * move rather than as unchanged.
     */
    protected List<PageTab.TabItem> previousTabs;
    /**
     * Null until setTabs runs, and getCount reports 0 pages meanwhile.
     */
    protected List<PageTab.TabItem> tabs;

    public int resolveTabIndex(int streamType) {
        Object[] objArr = {Integer.valueOf(streamType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c5a804d7ce0c922d7d30b20b5b9a89a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c5a804d7ce0c922d7d30b20b5b9a89a")).intValue();
        }
        // Stream types 11 to 16 map to tab types 1 to 6, 21 to 7 and 22 to 12. Every other value,
        // 17 to 20 included, ends at the nested default and the type-1 tab. Stream 14, for
        // example, returns the index of the type-4 tab, or -1 when no tab has type 4.
        switch (streamType) {
            case 11:
                return indexOfTabType(1, this.tabs);
            case 12:
                return indexOfTabType(2, this.tabs);
            case 13:
                return indexOfTabType(3, this.tabs);
            case 14:
                return indexOfTabType(4, this.tabs);
            case 15:
                return indexOfTabType(5, this.tabs);
            case 16:
                return indexOfTabType(6, this.tabs);
            case 17:
            case 18:
            case 19:
            case 20:
            default:
                switch (streamType) {
                    case 21:
                        return indexOfTabType(7, this.tabs);
                    case 22:
                        return indexOfTabType(12, this.tabs);
                    default:
                        return indexOfTabType(1, this.tabs);
                }
        }
    }

    public ViewPageAdapter(FragmentManager fragmentManager, Context context2) {
        // super must come first, so a patch can only skip storing the context.
        super(fragmentManager);
        Object[] objArr = {fragmentManager, context2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3c111c9b396ece8241589360b277063", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3c111c9b396ece8241589360b277063");
            return;
        }
        this.context = context2;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d60f0bf128fe488fe48ca19d34151d45", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d60f0bf128fe488fe48ca19d34151d45")).intValue();
        }
        return this.tabs != null ? this.tabs.size() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Object[] objArr = {container, Integer.valueOf(position), object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31222f87c64a02a31ed7d7a5badbe53b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31222f87c64a02a31ed7d7a5badbe53b");
            return;
        }
        this.primaryItem = object;
        super.setPrimaryItem(container, position, object);
    }

    public final Object getPrimaryItem() {
        return this.primaryItem;
    }

    public final void setTabs(List<PageTab.TabItem> tabs2) {
        Object[] objArr = {tabs2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea68e8cac691234c02a657b3ae9a166d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea68e8cac691234c02a657b3ae9a166d");
            return;
        }
        // previousTabs must be saved before notifyDataSetChanged, because the pager calls
        // getItemPosition during that notification to compare old and new indexes.
        this.previousTabs = this.tabs;
        this.tabs = tabs2;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da3594f941e3c3dd5e9b8052b27f8292", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da3594f941e3c3dd5e9b8052b27f8292")).longValue();
        }
        if (position < 0) {
            return this.tabs.get(0).type;
        }
        // The id is the tab type, so two tabs sharing a type would share one stored fragment.
        return (long) this.tabs.get(position).type;
    }

    @Override
    public int getItemPosition(Object object) {
        Object[] objArr = {object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "206357f292b0910044fb64b28f2f5244", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "206357f292b0910044fb64b28f2f5244")).intValue();
        }
        // A fragment without arguments throws here; pages built by RetailViewPageAdapter always
        // carry tabType.
        int tabType = ((Fragment) object).getArguments().getInt("tabType");
        int currentIndex = indexOfTabType(tabType, this.tabs);
        int preIndex = indexOfTabType(tabType, this.previousTabs);
        // -2 means the page is gone, -1 means it kept its position
        if (currentIndex == -1) {
            return -2;
        }
        // With old tabs of types [1, 2, 3] and new [1, 3], the type-1 page stays at 0 and returns
        // -1. The type-3 page moves from 2 to 1 and returns 1, and the type-2 page returns -2 and
        // is removed.
        return preIndex == currentIndex ? -1 : currentIndex;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        Object[] objArr = {container};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e396d0c36c70c7027941cbda5901976", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e396d0c36c70c7027941cbda5901976");
            return;
        }
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            LogUtils.log("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    public final int indexOfTabType(int type, List<PageTab.TabItem> tabs2) {
        Object[] objArr = {Integer.valueOf(type), tabs2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59e9023d4292432ce88d57d511d7673e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59e9023d4292432ce88d57d511d7673e")).intValue();
        }
        // Null and empty lists give -1, as a missing type does; when types repeat, the first match
        // wins.
        if (tabs2 == null || tabs2.size() < 1) {
            return -1;
        }
        for (int i = 0; i < tabs2.size(); i++) {
            if (tabs2.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }
}
