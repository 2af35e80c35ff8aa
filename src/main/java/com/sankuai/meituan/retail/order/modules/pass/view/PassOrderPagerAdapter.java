/*
 * Builds a two-page fragment pager whose pages are both PassOrderListFragment instances, told
 * apart only by one boolean argument.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PassOrderPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6305690441504561716L);
    }

    public PassOrderPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        PassOrderListFragment passOrderListFragment = new PassOrderListFragment();
        Bundle bundle = new Bundle();
        // Page 0 gets false and page 1 gets true; getCount caps the pager at these two indices.
        bundle.putBoolean("key_pass_order_is_pass", i == 1);
        passOrderListFragment.setArguments(bundle);
        return passOrderListFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
