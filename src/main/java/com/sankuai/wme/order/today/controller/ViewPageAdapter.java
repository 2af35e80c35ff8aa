/*
 * Supplies the order tab pager with one fragment per PageTab.TabItem, picking the fragment class
 * from the tab's integer type and storing that type in the fragment's arguments under tabTypeKey.
 * When setTabs replaces the list it keeps the old one in previousTabs. getItemPosition then
 * compares a fragment's type in both lists to tell the pager whether that page was removed, kept
 * or moved. getItemId returns the tab type instead of the position, so FragmentPagerAdapter tags
 * and reuses fragments by type. getTabIndexByType translates outside type codes into tab types and
 * then into indexes in the current list.
 */
package com.sankuai.wme.order.today.controller;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.order.find.pre.PreOrderFragment;
import com.sankuai.wme.order.today.compensate.OrderCompensateFragment;
import com.sankuai.wme.order.today.increase.OrderNewFragment;
import com.sankuai.wme.order.today.logistic.OrderAbnormalLogisticsFragment;
import com.sankuai.wme.order.today.logistic.OrderLogisticsFragment;
import com.sankuai.wme.order.today.refund.NeedRefundFragment;
import com.sankuai.wme.order.today.remind.ReminderListFragment;
import com.sankuai.wme.order.today.responsibility.ResponsibilityFragment;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.LogUtils2;

import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key holding a fragment's tab type; getItem writes it and getItemPosition reads it
     * back, so both must use this same key.
     */
    public static final String tabTypeKey = "tabType";
    protected Context context;
    protected List<PageTab.TabItem> tabs;
    /**
     * The list that was in place before the latest setTabs call; it stays null until setTabs has
     * been called twice.
     */
    protected List<PageTab.TabItem> previousTabs;
    /**
     * Last object the pager passed to setPrimaryItem, that is, the page it currently shows; it is
     * null until the pager first sets one.
     */
    protected Object primaryItem;

    public ViewPageAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        if (PatchProxy.isSupport(new Object[]{fm, ctx}, this, changeQuickRedirect, false, "74d8316593477b9d84bbd53fb6f0500f", 6917529027641081856L, new Class[]{FragmentManager.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, ctx}, this, changeQuickRedirect, false, "74d8316593477b9d84bbd53fb6f0500f", new Class[]{FragmentManager.class, Context.class}, Void.TYPE);
        } else {
            context = ctx;
        }
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c30e529b814f27111d34dff911e3996b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c30e529b814f27111d34dff911e3996b", new Class[0], Integer.TYPE)).intValue();
        }
        // Without tabs the pager sees zero pages, so it never asks getItem for an index into a
        // null list.
        if (tabs != null) {
            return tabs.size();
        } else {
            return 0;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "d9bb4277702468e707b9c9563ddf5709", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "d9bb4277702468e707b9c9563ddf5709", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // Stored before delegating so that getPrimaryItem reflects the current page.
        primaryItem = object;
        super.setPrimaryItem(container, position, object);
    }

    public final Object getPrimaryItem() {
        return primaryItem;
    }

    public final void setTabs(List<PageTab.TabItem> tabs) {
        if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "718f5478b4d7219b6279e8fef549f2f0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "718f5478b4d7219b6279e8fef549f2f0", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The old list must be saved before notifyDataSetChanged, because that call makes the
        // pager run getItemPosition, which compares the new and old lists.
        previousTabs = this.tabs;
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(final int position) {
        // Uses the tab's type as the id, so a fragment keeps its identity when its tab moves to
        // another index, and a tab sharing a type with another would get the same id. A negative
        // position falls back to the first tab's type.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "021298c1397783b0df1eede95c0b9978", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "021298c1397783b0df1eede95c0b9978", new Class[]{Integer.TYPE}, Long.TYPE)).longValue() : position < 0 ? (long) tabs.get(0).type : tabs.get(position).type;
    }

    @Override
    public int getItemPosition(final Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "89a591150ce96aaf3cb9ff873e293b0e", 4611686018427387904L, new Class[]{Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "89a591150ce96aaf3cb9ff873e293b0e", new Class[]{Object.class}, Integer.TYPE)).intValue();
        }
        // getItem always puts tabTypeKey into the arguments of the fragments it creates, so the
        // type can be read back here.
        final Fragment fragment = (Fragment) object;
        int currType = fragment.getArguments().getInt(tabTypeKey);
        int currentPosition = findTabIndex(currType, tabs);
        int recordPosition = findTabIndex(currType, previousTabs);

        // Example: old types [1,2,6], new types [1,6]. Type 2 is gone, so it gets POSITION_NONE
        // and its page is dropped. Type 1 is at index 0 in both lists, so it gets
        // POSITION_UNCHANGED. Type 6 moved from index 2 to 1, so 1 is returned as its new
        // position.
        if (currentPosition == -1) {
            return POSITION_NONE;
        } else if (recordPosition == currentPosition) {
            return POSITION_UNCHANGED;
        } else {
            return currentPosition;
        }
    }

    /**
     * Swallows a NullPointerException thrown by the framework during finishUpdate.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "95c561708f53a758fea975a7dc9cd825", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "95c561708f53a758fea975a7dc9cd825", new Class[]{ViewGroup.class}, Void.TYPE);
            return;
        }
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            LogUtils2.logMessage("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    /**
     * Linear search returning the index of the first tab with the given type, or -1 when the list
     * is null, empty or has no such tab.
     */
    public final int findTabIndex(int tabType, List<PageTab.TabItem> tabs) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabType), tabs}, this, changeQuickRedirect, false, "472915b987f4ee983eceba87034aa6c3", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(tabType), tabs}, this, changeQuickRedirect, false, "472915b987f4ee983eceba87034aa6c3", new Class[]{Integer.TYPE, List.class}, Integer.TYPE)).intValue();
        } else if (tabs == null || tabs.size() <= 0) {
            return -1;
        } else {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).type == tabType) {
                    return i;
                }
            }
            return -1;
        }
    }

    @Override
    public Fragment getItem(final int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "27bb3b45896a1359fd56c9acba3b9bab", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "27bb3b45896a1359fd56c9acba3b9bab", new Class[]{Integer.TYPE}, Fragment.class);
        }
        // Requires tabs to be set and position to be in range. The type both selects the fragment
        // class and is stored, so that getItemPosition can locate the fragment later.
        PageTab.TabItem tab = tabs.get(position);
        Bundle args = new Bundle();
        args.putInt(tabTypeKey, tab.type);
        String fragName;
        switch (tab.type) {
            case 0:
                fragName = PreOrderFragment.class.getName();
                break;
            case 1:
                fragName = OrderNewFragment.class.getName();
                break;
            // Types 2 and 3 both use OrderLogisticsFragment and differ only in the filter_type
            // argument, 6 or 2, besides their stored tab type.
            case 2:
                args.putInt("filter_type", 6);
                fragName = OrderLogisticsFragment.class.getName();
                break;
            case 3:
                args.putInt("filter_type", 2);
                fragName = OrderLogisticsFragment.class.getName();
                break;
            case 4:
                fragName = ReminderListFragment.class.getName();
                break;
            case 5:
                fragName = NeedRefundFragment.class.getName();
                break;
            case 6:
                fragName = OrderCompensateFragment.class.getName();
                break;
            case 7:
                fragName = OrderAbnormalLogisticsFragment.class.getName();
                break;
            case 8:
                fragName = ResponsibilityFragment.class.getName();
                break;
            // Unknown types throw in debug builds; otherwise they fall back to the new-order
            // fragment.
            default:
                if (AppContext.isDebug()) {
                    throw new IllegalArgumentException("un-support type:" + tab.type);
                } else {
                    fragName = OrderNewFragment.class.getName();
                    break;
                }
        }
        // Fragment.instantiate creates the named class by reflection and attaches args, so every
        // class named above needs a public no-argument constructor.
        Fragment fragment = Fragment.instantiate(context, fragName, args);
        return fragment;
    }

    public final int getTabIndexByType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "872b377a977c663047f2dacdcaa3b49d", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "872b377a977c663047f2dacdcaa3b49d", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int index;//默认展示新订单
        // Codes 11 to 16 map to tab types 1 to 6, code 21 to type 7 and code 22 to type 0;
        // anything else maps to type 1. Example: code 16 looks up type 6, the compensation tab. If
        // the current tabs lack that type the result is -1, not the default tab.
        switch (type) {
            case 11:
                index = findTabIndex(1, tabs);
                break;
            case 12:
                index = findTabIndex(2, tabs);
                break;
            case 13:
                index = findTabIndex(3, tabs);
                break;
            case 14:
                index = findTabIndex(4, tabs);
                break;
            case 15:
                index = findTabIndex(5, tabs);
                break;
            case 16:
                index = findTabIndex(6, tabs);
                break;
            case 21:
                index = findTabIndex(7, tabs);
                break;
            case 22:
                index = findTabIndex(0, tabs);
                break;
            default:
                index = findTabIndex(1, tabs);
                break;
        }
        return index;
    }
}
