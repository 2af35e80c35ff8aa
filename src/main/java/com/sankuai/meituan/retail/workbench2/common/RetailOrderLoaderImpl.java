/*
 * Supplies the retail order screen through the IRetailOrder interface. getFragment returns a fresh
 * NewWorkbenchFragment on every call, so callers never share a fragment instance, while a patch
 * registered through PatchProxy can substitute the returned fragment.
 */
package com.sankuai.meituan.retail.workbench2.common;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.serviceloader.IRetailOrder;
import com.sankuai.meituan.retail.workbench2.view.NewWorkbenchFragment;

public class RetailOrderLoaderImpl implements IRetailOrder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8112831336534350186L);
    }

    @NonNull
    @Override
    public final Fragment getFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a7cf11e54d4b6874a8b9ed6da3e58ed",
                4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "6a7cf11e54d4b6874a8b9ed6da3e58ed");
        }
        return new NewWorkbenchFragment();
    }
}
