/*
 * Chooses which workbench fragment the retail order service provides. getFragment reads the
 * current store info from RestaurantManager. It returns a new WorkbenchFragment2 when that info
 * exists and isNeedShowNewUI is true, and otherwise a new WorkbenchFragment. Each call creates a
 * fresh fragment instance.
 */
package com.sankuai.meituan.retail.workbench.base;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.serviceloader.IRetailOrder;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.workbench.view.WorkbenchFragment;
import com.sankuai.meituan.retail.workbench2.view.WorkbenchFragment2;

public class RetailOrderLoaderImpl implements IRetailOrder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("ce9a884cbe60161f3beefb004b8acc26");
    }

    @Override // com.sankuai.meituan.retail.common.control.serviceloader.IRetailOrder
    @NonNull
    public final Fragment getFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered Robust patch may return its own fragment and skip the choice below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eed9ce8336a0fb4ee903a8f11b48ecbc", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eed9ce8336a0fb4ee903a8f11b48ecbc");
        }
        RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();
        // A null poiInfo falls back to the older WorkbenchFragment, so the method never returns
        // null from this path.
        return poiInfo != null && poiInfo.isNeedShowNewUI() ? new WorkbenchFragment2() : new WorkbenchFragment();
    }
}
