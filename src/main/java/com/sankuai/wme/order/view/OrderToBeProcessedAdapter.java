/*
 * Pager adapter that builds one fragment per PageTab.TabItem and keeps pages matched to tab types
 * when the tab list changes. setTabs keeps the old list as previousTabs and triggers a refresh.
 * During that refresh, getItemPosition checks each live fragment's stored tab type against both
 * lists to keep it, move it or drop it. getItemId returns the tab type, so fragments are
 * identified by type rather than by position. getPositionForType maps a separate set of codes to a
 * tab type and then to that tab's current index.
 */
package com.sankuai.wme.order.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.LogUtils;

import java.util.List;

public class OrderToBeProcessedAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bundle key that getItem writes and getItemPosition reads back; both must use it for
     * fragments to be matched after setTabs.
     */
    public static final String TAB_TYPE_KEY = "tabType";
    private static final String TAG = "OrderToBeProcessed";
    protected Context context;
    /**
     * Last object the pager passed to setPrimaryItem, which is the currently shown page; it is
     * null until the first call.
     */
    protected Object primaryItem;
    protected List<PageTab.TabItem> previousTabs;
    protected List<PageTab.TabItem> tabs;

    static {
        b.a("a15966b1291d774847f2c42e5bc63dc4");
    }

    public OrderToBeProcessedAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        if (PatchProxy.isSupport(new Object[]{fragmentManager, context}, this, patchRedirect, false, "610ed8aaccaa885b5ebf8afe8379c107", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, context}, this, patchRedirect, false, "610ed8aaccaa885b5ebf8afe8379c107");
        } else {
            this.context = context;
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3368041c98d5c11ffc655248d91d3b64", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3368041c98d5c11ffc655248d91d3b64");
        }
        // With no tab list set, the pager reports zero pages.
        if (this.tabs != null) {
            return this.tabs.size();
        }
        return 0;
    }

    @Override // android.support.v4.app.FragmentPagerAdapter, android.support.v4.view.PagerAdapter
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i), obj}, this, patchRedirect, false, "dc4f06246ba2b2bddddeb2d88d7de756", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i), obj}, this, patchRedirect, false, "dc4f06246ba2b2bddddeb2d88d7de756");
            return;
        }
        this.primaryItem = obj;
        super.setPrimaryItem(viewGroup, i, obj);
    }

    public final Object getPrimaryItem() {
        return this.primaryItem;
    }

    public final void setTabs(List<PageTab.TabItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "2190d0fca5e0426c3234f6dc8e994239", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "2190d0fca5e0426c3234f6dc8e994239");
            return;
        }
        // The old list survives only so that the getItemPosition pass triggered by
        // notifyDataSetChanged can compare old and new indexes.
        this.previousTabs = this.tabs;
        this.tabs = list;
        notifyDataSetChanged();
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public long getItemId(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "46fdfedf2974da6d1c8fd11f8fc574c1", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "46fdfedf2974da6d1c8fd11f8fc574c1");
        }
        // A negative position is answered with the first tab's type. Because the id is the tab
        // type, FragmentPagerAdapter finds an existing fragment for that type wherever the tab has
        // moved.
        if (i < 0) {
            return this.tabs.get(0).type;
        }
        return this.tabs.get(i).type;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getItemPosition(@NonNull Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "387bb9b992c637162108e32cf27a969e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "387bb9b992c637162108e32cf27a969e");
        }
        // The tab type comes from the arguments that getItem attached when it created this
        // fragment.
        int i = ((Fragment) obj).getArguments().getInt(TAB_TYPE_KEY);
        int newIndex = indexOfTab(i, this.tabs);
        int oldIndex = indexOfTab(i, this.previousTabs);
        // -2 is PagerAdapter.POSITION_NONE: the type is no longer in tabs, so the pager removes
        // the fragment.
        if (newIndex == -1) {
            return -2;
        }
        // -1 is POSITION_UNCHANGED. For example, a type at index 1 in both lists stays put; if it
        // moved from index 1 to 0, 0 is returned. A type that was absent before also gets its new
        // index.
        if (oldIndex == newIndex) {
            return -1;
        }
        return newIndex;
    }

    @Override // android.support.v4.app.FragmentPagerAdapter, android.support.v4.view.PagerAdapter
    public void finishUpdate(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, patchRedirect, false, "ec3966da84ff6a8bfe7cc8984b6543be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup}, this, patchRedirect, false, "ec3966da84ff6a8bfe7cc8984b6543be");
            return;
        }
        // A NullPointerException from the superclass update is logged and swallowed instead of
        // propagating; the update is not retried.
        try {
            super.finishUpdate(viewGroup);
        } catch (NullPointerException e) {
            LogUtils.log("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    /**
     * Linear scan that returns the first index whose type equals i, or -1 for a null list, an
     * empty list or no match; it is static so it can search either tabs or previousTabs.
     */
    public static int indexOfTab(int i, List<PageTab.TabItem> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), list}, null, patchRedirect, true, "3f05f275ff8cc89b946aeb15c9fa05df", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i), list}, null, patchRedirect, true, "3f05f275ff8cc89b946aeb15c9fa05df");
        }
        if (list == null || list.size() < 1) {
            return -1;
        }
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).type == i) {
                return index;
            }
        }
        return -1;
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "06eda5f171ff6776d5a7bd62ce914b3c", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "06eda5f171ff6776d5a7bd62ce914b3c");
        }
        PageTab.TabItem tab = this.tabs.get(i);
        int tabType = tab.type;
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE_KEY, tabType);
        // TabFragmentFactory picks the Fragment class for the type, and Fragment.instantiate
        // creates it with the bundle as its arguments.
        String className = TabFragmentFactory.getFragmentClassName(tabType);
        // Type 2 tabs also get filter_type 6 and type 3 tabs get filter_type 2; every other type
        // carries only its tab type.
        if (tab.type == 2) {
            bundle.putInt("filter_type", 6);
        } else if (tab.type == 3) {
            bundle.putInt("filter_type", 2);
        }
        Fragment instantiate = Fragment.instantiate(this.context, className, bundle);
        // Each new fragment is registered with FragmentMonitor before the pager receives it.
        FragmentMonitor.getInstance().register(instantiate);
        return instantiate;
    }

    public final int getPositionForType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "7c07a1441a403bbaafed3814aa7a8717", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "7c07a1441a403bbaafed3814aa7a8717");
        }
        // Codes 11 to 16 map to tab types 1 to 6, 17 to 9, 21 to 7, 22 to 12, and 23 and 24 to 101
        // and 102; any other code falls back to type 1. For example, 14 looks up type 4 and yields
        // -1 if no such tab is present.
        switch (i) {
            case 11:
                return indexOfTab(1, this.tabs);
            case 12:
                return indexOfTab(2, this.tabs);
            case 13:
                return indexOfTab(3, this.tabs);
            case 14:
                return indexOfTab(4, this.tabs);
            case 15:
                return indexOfTab(5, this.tabs);
            case 16:
                return indexOfTab(6, this.tabs);
            case 17:
                return indexOfTab(9, this.tabs);
            case 21:
                return indexOfTab(7, this.tabs);
            case 22:
                return indexOfTab(12, this.tabs);
            case 23:
                return indexOfTab(101, this.tabs);
            case 24:
                return indexOfTab(102, this.tabs);
            default:
                return indexOfTab(1, this.tabs);
        }
    }
}
