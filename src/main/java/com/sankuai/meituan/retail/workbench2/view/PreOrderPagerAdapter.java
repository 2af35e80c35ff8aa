/*
 * Supplies ten pages, each a new RetailPreOrderListFragment2 that receives its index under
 * "position" and the adapter's listener as its visibilityHelper. setPrimaryItem records the page
 * being shown in currentItem.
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
import com.sankuai.wme.utils.AppLogger;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

public class PreOrderPagerAdapter extends FragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(878083430423137658L);
    }

    /**
     * Fixed page count returned by getCount, so positions run from 0 to 9.
     */
    public static final int PAGE_COUNT = 10;
    /**
     * Holds the object the base adapter instantiated for the primary page, which here is always a
     * RetailPreOrderListFragment2.
     */
    @Getter(AccessLevel.PRIVATE)
    public Object currentItem;
    @Setter(AccessLevel.PRIVATE)
    public Condition2 listener;

    public PreOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        RetailPreOrderListFragment2 fragment = new RetailPreOrderListFragment2();
        ((RetailOrderBaseFragment2) fragment).visibilityHelper = listener;
        fragment.setArguments(bundle);
        // The new fragment is returned without checking for an existing one; FragmentPagerAdapter
        // calls getItem only when no fragment with that position's tag is found.
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentItem = object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            // an NPE from the base adapter is only logged
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
