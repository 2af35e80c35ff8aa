/*
 * Pages five AuditStatusFragment instances, one for each position from 0 to 4. It also keeps the
 * fragment the pager currently treats as primary in currentFragment, which stays null until the
 * first setPrimaryItem call.
 */
package com.sankuai.meituan.retail.view.adpter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.view.fragment.AuditStatusFragment;

public class ProductAuditFragmentPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AuditStatusFragment currentFragment;

    static {
        Paladin.record(355896487608911172L);
    }

    public ProductAuditFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return AuditStatusFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Fixed page count, so getItem is asked only for positions 0 through 4.
        return 5;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because getItem only ever creates AuditStatusFragment; the field is
        // updated each time the primary page changes.
        currentFragment = (AuditStatusFragment) object;
    }

    @Nullable
    private AuditStatusFragment getCurrentFragment() {
        return currentFragment;
    }
}
