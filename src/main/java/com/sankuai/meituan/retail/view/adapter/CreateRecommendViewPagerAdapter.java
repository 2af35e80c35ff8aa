/*
 * Feeds a tabbed ViewPager with one fragment per TextCountPair: the pair's name is the tab title
 * and its count picks which fragment class the page uses. setItems replaces the whole list and
 * refreshes the pager. setPrimaryItem records the page currently shown.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.model.TextCountPair;
import com.sankuai.meituan.retail.quickShelf.view.fragment.QuickShelfExistFragment;
import com.sankuai.meituan.retail.quickShelf.view.fragment.QuickShelfNewFragment;
import com.sankuai.meituan.retail.view.fragment.HotSaleFragment;
import com.sankuai.meituan.retail.view.fragment.KARecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class CreateRecommendViewPagerAdapter extends FragmentStatePagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5171824918792266157L);
    }

    public final List<TextCountPair> recommendItems = new ArrayList<>();

    public CreateRecommendViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Here count works as a page type, not a number of items: counts 1, 2, 3 and 4 give the
        // KARecommend, HotSale, QuickShelfExist and QuickShelfNew pages, and any other value also
        // falls to KARecommend. Each call builds a new fragment.
        switch (recommendItems.get(position).count) {
            case 2:
                return HotSaleFragment.newInstance();
            case 3:
                return QuickShelfExistFragment.newInstance();
            case 4:
                return QuickShelfNewFragment.newInstance();
            default:
                return KARecommendFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return recommendItems.size();
    }

    public final void setItems(List<TextCountPair> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false,
                "3bb2b08d97ffa5c4cde3bff0ab5abf5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false,
                    "3bb2b08d97ffa5c4cde3bff0ab5abf5e");
            return;
        }
        // The field is final, so the list is cleared and refilled rather than reassigned. Later
        // changes to the caller's list do not reach the adapter, and a null list throws from
        // addAll after the clear.
        recommendItems.clear();
        recommendItems.addAll(items);
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return recommendItems.get(position).name;
    }

    /**
     * 当前显示的页面对象
     */
    public Object primaryItem;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Saved after the base call, so primaryItem holds the fragment the pager reports as
        // current.
        primaryItem = object;
    }

    @Nullable
    private Object getPrimaryItem() {
        return primaryItem;
    }

}
