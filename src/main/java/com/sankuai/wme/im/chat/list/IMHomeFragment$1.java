/*
 * Forwards tab selection from a TabLayout to the owning IMHomeFragment, which switches to the
 * chosen position. Reselecting a tab or leaving one does nothing.
 */
package com.sankuai.wme.im.chat.list;

import android.support.design.widget.TabLayout;

import com.meituan.robust.ChangeQuickRedirect;

public final class IMHomeFragment$1 implements TabLayout.OnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$1(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    /**
     * Left empty, so tapping the tab that is already selected makes no extra selectTab call.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Passes the value of tab.getPosition() through to IMHomeFragment.selectTab for the held fragment.
        IMHomeFragment.selectTab(this.fragment, tab.getPosition());
    }
}
