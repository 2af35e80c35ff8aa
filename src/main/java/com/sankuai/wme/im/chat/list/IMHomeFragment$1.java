package com.sankuai.wme.im.chat.list;

import android.support.design.widget.TabLayout;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Only a(...) acts on tab events; c(...) and b(...) are left empty, so those callbacks change
 * nothing here.
 */
public final class IMHomeFragment$1 implements TabLayout.b {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$1(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public final void c(TabLayout.e tab) {
    }

    @Override
    public final void b(TabLayout.e tab) {
    }

    @Override
    public final void a(TabLayout.e tab) {
        // Passes the value of tab.c() through to IMHomeFragment.selectTab for the held fragment.
        IMHomeFragment.selectTab(this.fragment, tab.c());
    }
}
