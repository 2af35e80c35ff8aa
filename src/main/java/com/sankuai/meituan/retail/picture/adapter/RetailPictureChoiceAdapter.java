/*
 * Supplies three picture-choice pages to a ViewPager. Two are online picture pages built from the
 * same fragment class and told apart by a type argument, and the third is an album page.
 */
package com.sankuai.meituan.retail.picture.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.picture.RetailAlbumPictureFragment;
import com.sankuai.meituan.retail.picture.RetailOnlinePictureFragment;
import com.sankuai.wme.baseui.fragment.BaseFragment;

public class RetailPictureChoiceAdapter extends FragmentStatePagerAdapter{

    /**
     * 第一套联网美图
     */
    public final static int TYPE_ONLINE_FIRST = 0;
    /**
     * 第二套联网美图
     */
    public final static int TYPE_ONLINE_SECOND = 1;
    /**
     * Bundle key under which the online page type is passed; the search adapter uses the same key.
     */
    public final static String TYPE_KEY = "type";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6541037563247845758L);
    }

    public RetailPictureChoiceAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        BaseFragment fragment = null;
        // Positions 0 and 1 pass TYPE_ONLINE_FIRST and TYPE_ONLINE_SECOND, and position 2 gets the
        // album page with no arguments. Any other position would return null, which getCount's 3
        // keeps from being asked for.
        if (position == 0) {
            bundle.putInt(RetailPictureChoiceAdapter.TYPE_KEY, RetailPictureChoiceAdapter.TYPE_ONLINE_FIRST);
            fragment = new RetailOnlinePictureFragment();
            fragment.setArguments(bundle);
        } else if (position == 1) {
            bundle.putInt(RetailPictureChoiceAdapter.TYPE_KEY, RetailPictureChoiceAdapter.TYPE_ONLINE_SECOND);
            fragment = new RetailOnlinePictureFragment();
            fragment.setArguments(bundle);
        } else if (position == 2) {
            fragment = new RetailAlbumPictureFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Left empty, so state saved by the base class is not restored into the adapter, and pages are
     * built again through getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

}
