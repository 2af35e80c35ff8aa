/*
 * Pages IM group management fragments, one per tab item, and passes each its tab type as an
 * argument under "tabType". getCount treats a missing tab list as zero pages. finishUpdate catches
 * a NullPointerException from the parent class and logs it.
 */
package com.sankuai.meituan.retail.view.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.view.fragment.RetailIMGroupManageFragment;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

/**
 * 表示IM群管理的viewpager相关
 */
public class IMGroupMangeViewPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3943207083086810274L);
    }
    /**
     * Argument key under which getItem stores each tab's type for the fragment it creates.
     */
    public static final String TAB_TYPE = "tabType";
    public List<PageTab.TabItem> tabItems;
    public Context context;

    public IMGroupMangeViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabItems == null ? 0 : tabItems.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    private void setTabItems(List<PageTab.TabItem> tabItems) {
        this.tabItems = tabItems;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Fragment.instantiate builds the fragment from its class name and attaches the bundle as
        // its arguments.
        PageTab.TabItem item = tabItems.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE, item.tabType);
        return Fragment.instantiate(context, RetailIMGroupManageFragment.class.getName(), bundle);
    }

    @Override
    public long getItemId(int position) {
        // The pager keys its fragments by this id, so two tabs with the same type would share one
        // fragment; a negative position falls back to the first tab.
        return position < 0 ? tabItems.get(0).tabType : tabItems.get(position).tabType;
    }

    // 兼容fragment切换的时候可能出现的空指针问题
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            AppLogger.logDebug("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
