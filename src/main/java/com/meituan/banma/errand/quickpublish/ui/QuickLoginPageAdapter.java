/*
 * Supplies the ViewPager pages for the login screen: an account-password fragment at position 0
 * and a mobile verify-code fragment at position 1, both built in the constructor for the given
 * account type. The page count and titles come from a list passed in through setTabTitles, which
 * must be set before the pager queries the adapter. selectPage, driven by the activity's page
 * listener, sets a flag on each fragment so that only the page in view has it on.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.banma.errand.common.adapter.SmartFragmentStatePagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class QuickLoginPageAdapter extends SmartFragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once and reused; getItem returns these instances rather than new ones.
     */
    private QuickAccountLoginFragment accountFragment;
    private QuickMobileLoginFragment mobileFragment;
    private int accountType = 0;
    /**
     * Stores the caller's list itself, not a copy, so later edits to it change the count and
     * titles.
     */
    private List<String> tabTitles;

    public final void setTabTitles(List<String> tabTitles) {
        this.tabTitles = tabTitles;
    }

    /**
     * Creates both fragments whatever the page count and sets their flags to match page 0 being
     * selected: verify code on for the account page, verify not required for the mobile page.
     */
    public QuickLoginPageAdapter(FragmentManager fm, int accountType) {
        super(fm);
        if (PatchProxy.isSupport(new Object[]{fm, new Integer(accountType)}, this, changeQuickRedirect, false, "e50e02558dbed47f3a7c726e753fb3f3", 6917529027641081856L, new Class[]{FragmentManager.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, new Integer(accountType)}, this, changeQuickRedirect, false, "e50e02558dbed47f3a7c726e753fb3f3", new Class[]{FragmentManager.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.accountType = accountType;
        accountFragment = QuickAccountLoginFragment.newInstance(accountType);
        mobileFragment = QuickMobileLoginFragment.newInstance(accountType);
        accountFragment.setVerifyCodeEnabled(true);
        mobileFragment.setVerifyRequired(false);
    }

    @Override
    public int getCount() {
        // The count is the number of titles, so a single title yields one page and the pager asks
        // only for position 0.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be56f8346bce5e3b36e6711623c4523c", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be56f8346bce5e3b36e6711623c4523c", new Class[0], Integer.TYPE)).intValue() : getTabTitles().size();
    }

    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a645d389bf18129fabc9f5aa3da48246", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a645d389bf18129fabc9f5aa3da48246", new Class[]{Integer.TYPE}, Fragment.class);
        }
        Fragment fragment = null;
        // Positions beyond 1 return null; with at most two titles, the pager does not ask for
        // them.
        switch (position) {
            case 0:
                fragment = accountFragment;
                break;
            case 1:
                fragment = mobileFragment;
                break;
            default:
                break;
        }
        return fragment;
    }

    private List<String> getTabTitles() {
        return tabTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "490557cfb9ab9c6e693652ee0ece6e0e", 4611686018427387904L, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "490557cfb9ab9c6e693652ee0ece6e0e", new Class[]{Integer.TYPE}, CharSequence.class);
        }
        // Indexes the title list directly, so a position outside it throws
        // IndexOutOfBoundsException.
        return getTabTitles().get(position);
    }

    /**
     * Turns on the flag of the selected page only. Example: position 1 calls
     * setVerifyCodeEnabled(false) on the account fragment and setVerifyRequired(true) on the
     * mobile one; position 0 reverses both.
     */
    public final void selectPage(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "6b1455b5a69d07c4546e748100a5431d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "6b1455b5a69d07c4546e748100a5431d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            accountFragment.setVerifyCodeEnabled(position == 0);
            mobileFragment.setVerifyRequired(position == 1);
        }
    }
}
