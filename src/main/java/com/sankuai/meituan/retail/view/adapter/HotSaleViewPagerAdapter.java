/*
 * Pages one recommended-products fragment per category tab, built from that tab's id, and
 * remembers the object the pager last made primary. setCategoryTabs replaces the whole tab list
 * and tells the pager to refresh.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.domain.bean.ProductCategoryTabItemBean;
import com.sankuai.meituan.retail.view.fragment.RecommendProductsFragment;

import java.util.ArrayList;
import java.util.List;

public class HotSaleViewPagerAdapter extends FragmentStatePagerAdapter {
    static {
        Paladin.record(-3275732109298273498L);
    }

    public final List<ProductCategoryTabItemBean> categoryTabs = new ArrayList<>();

    public HotSaleViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public final void setCategoryTabs(List<ProductCategoryTabItemBean> tabItems) {
        // Clearing before copying keeps the same list object and drops tabs from an earlier call;
        // getCount follows its size.
        categoryTabs.clear();
        categoryTabs.addAll(tabItems);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it holds no fragment for the position; the constant 2 is
        // passed through unchanged.
        return RecommendProductsFragment.newInstance(2, categoryTabs.get(position).id);
    }

    @Override
    public int getCount() {
        return categoryTabs.size();
    }

    public Object primaryItem;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primaryItem = object;
    }

    @Nullable
    private Object getPrimaryItem() {
        return primaryItem;
    }
}
