/*
 * Supplies two search pages to a ViewPager. Each is a RetailPictureSearchFragment, told which
 * online picture set to use by the type argument stored under RetailPictureChoiceAdapter.TYPE_KEY.
 */
package com.sankuai.meituan.retail.picture.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.picture.RetailPictureSearchFragment;

public class RetailPictureSearchAdapter extends FragmentStatePagerAdapter{

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3223895302663103361L);
    }

    public RetailPictureSearchAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Position 0 maps to TYPE_ONLINE_FIRST and 1 to TYPE_ONLINE_SECOND. Any other position
        // would get a fragment with an empty bundle, which getCount of 2 keeps from happening.
        if (position == 0) {
            bundle.putInt(RetailPictureChoiceAdapter.TYPE_KEY, RetailPictureChoiceAdapter.TYPE_ONLINE_FIRST);
        } else if (position == 1) {
            bundle.putInt(RetailPictureChoiceAdapter.TYPE_KEY, RetailPictureChoiceAdapter.TYPE_ONLINE_SECOND);
        }
        RetailPictureSearchFragment fragment = new RetailPictureSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
