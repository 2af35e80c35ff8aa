/*
 * Picks the fragment that hosts the scanner: mask mode 2 yields an AlbumFragment and any other
 * mask mode yields a CardFragment.
 */
package com.meituan.android.edfu.cardscanner.fragment;

import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentFactory {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1178024150694397638L);
    }

    public static Fragment create(int pageModel, int maskMode) {
        Object[] args = {Integer.valueOf(pageModel), Integer.valueOf(maskMode)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e848b4074237066ed14d093e0796139c", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e848b4074237066ed14d093e0796139c");
        }
        // pageModel does not affect the choice. create(0, 2) and create(1, 2) both return an
        // AlbumFragment, and create(1, 0) returns a CardFragment.
        return maskMode == 2 ? new AlbumFragment() : new CardFragment();
    }
}
