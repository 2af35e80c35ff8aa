/*
 * Pager adapter whose pages are the fragments of the list it is given, in list order; it keeps a
 * reference to that list rather than a copy, so the page count follows the list.
 */
package com.meituan.android.uitool.biz.mock2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PxePageAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5062821243836246435L);
    }

    public List<Fragment> fragments;

    public PxePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        // The pager asks for positions 0 to getCount() - 1, each mapping to the fragment at that
        // list index.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


}
