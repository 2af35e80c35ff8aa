/*
 * Pager adapter with exactly one page, a HealthTransOrderFragment built from the shared config and
 * tracked as the current page. getItem creates the fragment with an empty argument Bundle and
 * copies the config reference onto it. FragmentPagerAdapter calls getItem only when the page is
 * not already held by the FragmentManager, so config must be assigned before that first creation.
 * setPrimaryItem records which fragment is on screen so that other code can reach it.
 */
package com.sankuai.meituan.retail.workbench2.health.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench2.common.Condition2;

public class HealthTransPagerAdapter extends FragmentPagerAdapter {

    static {
        Paladin.record(-2186454407074546795L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied by reference into each new page; changing it later does not reach a fragment that
     * already exists.
     */
    public Condition2 config;
    /**
     * Last object passed to setPrimaryItem; null until the pager first calls it.
     */
    public HealthTransOrderFragment currentFragment;

    private HealthTransOrderFragment getCurrentFragment() {
        return this.currentFragment;
    }

    private void setConfig(Condition2 condition2) {
        this.config = condition2;
    }

    public HealthTransPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        HealthTransOrderFragment healthTransOrderFragment = new HealthTransOrderFragment();
        healthTransOrderFragment.config = this.config;
        healthTransOrderFragment.setArguments(bundle);
        return healthTransOrderFragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Object[] objArr = {viewGroup, new Integer(i), obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b76bb5d2bc647ae2f2fb24d9c629aa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b76bb5d2bc647ae2f2fb24d9c629aa1");
            return;
        }
        // The cast holds because getItem only returns HealthTransOrderFragment. The field is
        // stored before the base call.
        this.currentFragment = (HealthTransOrderFragment) obj;
        super.setPrimaryItem(viewGroup, i, obj);
    }
}
