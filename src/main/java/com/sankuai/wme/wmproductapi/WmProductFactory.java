/*
 * Hands out the product service by asking the shared AdapterManager for the implementation
 * registered under IWMProduct, so callers depend only on the interface.
 */
package com.sankuai.wme.wmproductapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;

public final class WmProductFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1315500014166423941L);
    }

    public static IWMProduct getProductApi() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed on changeQuickRedirect, its result is returned and the adapter
        // lookup below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77677edf794525e614c7ab203deb42ea", 4611686018427387904L)) {
            return (IWMProduct) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "77677edf794525e614c7ab203deb42ea");
        }
        return AdapterManager.getInstance().getAdapter(IWMProduct.class);
    }
}
