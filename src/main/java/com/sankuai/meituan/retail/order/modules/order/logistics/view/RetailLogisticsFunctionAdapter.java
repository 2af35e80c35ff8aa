/*
 * Supplies the pages of a NoScrollViewPager, one RetailLogisticsFunctionFragment per delivery
 * function, each created with that function and the auto tips text as arguments. Fragments are
 * cached by page position in a SparseArray. The cache is filled both when a page is created and
 * when the pager reuses one from the FragmentManager, so setData can push new data into live pages
 * and reset the pager when the count switches between one and two pages.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDeliveryVO;
import com.sankuai.wme.baseui.widget.viewpager.NoScrollViewPager;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RetailLogisticsFunctionAdapter extends FragmentPagerAdapter {

    private static final String KEY_AUTO_TIPS = "key_auto_tips";

    public NoScrollViewPager viewPager;

    @NonNull
    public List<RetailDeliveryVO.DeliveryFunctionVO> deliveryFunctions = new ArrayList<>();

    @NonNull
    public Activity activity;

    /**
     * Entries are put or overwritten but never removed here, so size() counts every position that
     * has ever had a fragment.
     */
    public SparseArray<RetailLogisticsFunctionFragment> fragments = new SparseArray<>();

    public String autoTips = "";

    static {
        Paladin.record(4749367138233114889L);
    }

    public RetailLogisticsFunctionAdapter(FragmentManager fm, @NonNull Activity activity, NoScrollViewPager viewPager) {
        super(fm);
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_delivery_function_vo", deliveryFunctions.get(position));
        bundle.putString(KEY_AUTO_TIPS, autoTips);
        Fragment fragment = Fragment.instantiate(activity, RetailLogisticsFunctionFragment.class.getName(), bundle);
        fragments.put(position, (RetailLogisticsFunctionFragment) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment already held by the FragmentManager without
        // calling getItem, so the cache is refreshed here too.
        Object item = super.instantiateItem(container, position);
        if (item instanceof RetailLogisticsFunctionFragment) {
            fragments.put(position, (RetailLogisticsFunctionFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return deliveryFunctions != null ? deliveryFunctions.size() : 0;
    }

    @Nullable
    public Object getFragmentAt(int position) {
        // size() counts stored entries, not the highest key, so this relies on positions being
        // cached from 0 upward: with entries 0 and 1, position 1 returns the second fragment and
        // position 2 returns null.
        if (fragments != null && fragments.size() > position) {
            return fragments.get(position);
        }
        return null;
    }

    public void setData(@NonNull List<RetailDeliveryVO.DeliveryFunctionVO> functionVOList, String autoTips) {
        // The old list has one page while two fragments are cached, and the new list is non-empty,
        // so the pager is moved to page 0 before the data is swapped.
        if (fragments != null && fragments.size() == 2 && !CollectionUtil.isEmpty(functionVOList) && deliveryFunctions.size() == 1) {
            viewPager.setCurrentItem(0);
        }
        deliveryFunctions = functionVOList;
        this.autoTips = autoTips;
        // The base adapter keeps existing fragments here, so they still hold their old arguments
        // until the loop below rebinds them.
        notifyDataSetChanged();

        if (CollectionUtil.isEmpty(functionVOList) || fragments == null) {
            return;
        }

        // 由两页变为一页时，回到第一页
        if (fragments.size() == 2 && deliveryFunctions.size() == 1) {
            viewPager.setCurrentItem(0);
        }
        // Uncached positions are skipped, since getItem reads the new list when they are created.
        for (int i = 0; i < deliveryFunctions.size(); i++) {
            RetailLogisticsFunctionFragment fragment = fragments.get(i);
            if (fragment != null) {
                fragment.bindDeliveryFunction(deliveryFunctions.get(i), autoTips);
            }
        }
    }
}
