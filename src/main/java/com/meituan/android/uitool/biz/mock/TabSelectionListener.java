/*
 * Forwards tab selections from MtTabLayout to PxeMockContainerFragment.onTabSelected for the
 * fragment given at construction; when a PatchProxy redirect is installed, it takes the call
 * instead.
 */
package com.meituan.android.uitool.biz.mock;

import com.meituan.android.uitool.view.MtTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabSelectionListener implements MtTabLayout.OnTabSelectionListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PxeMockContainerFragment fragment;

    public TabSelectionListener(PxeMockContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelectedExtended(MtTabLayout.Tab tab, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{tab, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "12fe02f6a12f235bc97a95ad85a47fb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tab, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "12fe02f6a12f235bc97a95ad85a47fb5");
        } else {
            PxeMockContainerFragment.onTabSelected(this.fragment, tab, i, i2);
        }
    }
}
