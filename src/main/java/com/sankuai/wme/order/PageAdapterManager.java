/*
 * Switches tabs on a page: showPage forwards the index to selectTab only when the fragment is an
 * IMHomeFragment, and otherwise does nothing, including for a null fragment.
 */
package com.sankuai.wme.order;

import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.chat.list.IMHomeFragment;
import com.sankuai.wme.orderapi.IPageManager;

public class PageAdapterManager implements IPageManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("3498420713a5388bf8a8c0d1c1979724");
    }
    @Override
    public final void showPage(Fragment fragment, int index) {
        Object[] args = {fragment, new Integer(index)};
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // with the same boxed arguments and the body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "06718ad4bdf15aabeba57bf10021481c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "06718ad4bdf15aabeba57bf10021481c");
            return;
        }
        if (fragment instanceof IMHomeFragment) {
            ((IMHomeFragment) fragment).selectTab(index);
        }
    }
}
