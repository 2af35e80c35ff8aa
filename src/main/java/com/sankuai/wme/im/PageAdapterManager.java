package com.sankuai.wme.im;

import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.im.entry.MessageFragment;
import com.sankuai.wme.orderapi.IPageManager;

public class PageAdapterManager implements IPageManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3808062609709774841L);
    }

    /**
     * Only the IM home (MessageFragment) reacts; any other fragment is ignored without error.
     */
    @Override
    public final void showPage(Fragment fragment, int position) {
        Object[] os = {fragment, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = PageAdapterManager.changeQuickRedirect;
        // If a patch is active for this method, it runs instead and the page selection below is
        // skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dc9995db512657d1dede8d14417d3da3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dc9995db512657d1dede8d14417d3da3");
            return;
        }
        // The position is passed on unchanged, so it must be a valid page index for that fragment.
        // The pager exists only while the fragment's view does.
        if (fragment instanceof MessageFragment && MessageFragment.getViewPager((MessageFragment) fragment) != null) {
            MessageFragment.getViewPager((MessageFragment) fragment).setCurrentItem(position);
        }
    }
}
