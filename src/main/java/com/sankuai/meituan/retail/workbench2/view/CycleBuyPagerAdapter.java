/*
 * Supplies the three pages of a pager, each a new RetailOrderCycleBuyFragment that receives its
 * index under "key_position" and the adapter's listener as its visibilityHelper. setPrimaryItem
 * keeps currentFragment pointed at the page the pager is showing.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.workbench2.common.Condition2;

import lombok.AccessLevel;
import lombok.Setter;

public class CycleBuyPagerAdapter extends FragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-228584429576309074L);
    }

    /**
     * getItem copies this reference into each fragment when the fragment is created, so it must be
     * set before pages are built; a later change does not reach existing fragments.
     */
    @Setter(AccessLevel.PRIVATE)
    public Condition2 listener;

    public RetailOrderCycleBuyFragment currentFragment;

    public CycleBuyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_position", position);
        RetailOrderCycleBuyFragment fragment = new RetailOrderCycleBuyFragment();
        fragment.visibilityHelper = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem only ever creates RetailOrderCycleBuyFragment instances.
        currentFragment = (RetailOrderCycleBuyFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    private RetailOrderCycleBuyFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        // The page count is fixed, so positions run from 0 to 2.
        return 3;
    }
}
