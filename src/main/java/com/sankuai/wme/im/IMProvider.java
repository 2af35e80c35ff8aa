/*
 * Static access point that fetches whichever IIM implementation is registered with AdapterManager,
 * so callers need no reference to the concrete IM module.
 */
package com.sankuai.wme.im;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;

public final class IMProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7456062235833394712L);
    }

    public static IIM getIM() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMProvider.changeQuickRedirect;
        // When a hot patch is installed, PatchProxy supplies the result instead of the registry
        // lookup.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "6d301809e737232ea892f95239cb0ea1",
                4611686018427387904L)) {
            return (IIM) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "6d301809e737232ea892f95239cb0ea1");
        }
        return AdapterManager.getInstance().getAdapter(IIM.class);

    }

}
