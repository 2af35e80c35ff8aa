/*
 * Feeds a three-page pager. Pages 0 and 1 are the online picture fragment, given type 0 or 1 under
 * TYPE_KEY, and page 2 is the album picture fragment. Pages are built on demand in getItem, and
 * restoreState is overridden with an empty body.
 */
package com.sankuai.meituan.retail.health.picture.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.health.picture.RetailHealthAlbumPictureFragment;
import com.sankuai.meituan.retail.health.picture.RetailOnlinePictureFragment;
import com.sankuai.wme.baseui.fragment.BaseFragment;

public class RetailHealthPictureChoiceAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bundle key and values that getItem puts into page arguments. The search adapter reuses them.
     */
    public static final String TYPE_KEY = "type";
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;

    static {
        Paladin.record(-2432224169044351096L);
    }

    public RetailHealthPictureChoiceAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        BaseFragment onlinePictureFragment = null;
        // Any position outside 0 to 2 returns null, but getCount keeps requests inside that range.
        // The album page gets no arguments.
        if (i == 0) {
            bundle.putInt(TYPE_KEY, TYPE_FIRST);
            onlinePictureFragment = new RetailOnlinePictureFragment();
            onlinePictureFragment.setArguments(bundle);
        } else if (i == 1) {
            bundle.putInt(TYPE_KEY, TYPE_SECOND);
            onlinePictureFragment = new RetailOnlinePictureFragment();
            onlinePictureFragment.setArguments(bundle);
        } else if (i == 2) {
            onlinePictureFragment = new RetailHealthAlbumPictureFragment();
        }
        return onlinePictureFragment;

    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }
}
