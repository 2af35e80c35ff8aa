/*
 * Feeds a two-page pager in which both pages are the same search fragment. The pages differ only
 * by the type argument under the choice adapter's TYPE_KEY: 0 for the first page and 1 for the
 * second.
 */
package com.sankuai.meituan.retail.health.picture.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.health.picture.RetailHealthPictureSearchFragment;

public class RetailHealthPictureSearchAdapter extends FragmentStatePagerAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2639889509226630694L);
    }

    public RetailHealthPictureSearchAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();

        // Any other position would get an empty bundle, but getCount limits positions to 0 and 1.
        if (i == 0) {
            bundle.putInt(RetailHealthPictureChoiceAdapter.TYPE_KEY, RetailHealthPictureChoiceAdapter.TYPE_FIRST);
        } else if (i == 1) {
            bundle.putInt(RetailHealthPictureChoiceAdapter.TYPE_KEY, RetailHealthPictureChoiceAdapter.TYPE_SECOND);
        }

        // A new fragment is built on each call. The base pager adapter keeps created pages and
        // restores their saved state itself.
        RetailHealthPictureSearchFragment searchFragment = new RetailHealthPictureSearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
