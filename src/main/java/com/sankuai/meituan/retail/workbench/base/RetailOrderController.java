package com.sankuai.meituan.retail.workbench.base;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.controller.IOrderController;
import com.sankuai.meituan.retail.workbench2.common.WorkbenchTabProvider;
import com.sankuai.wme.orderapi.controller.BaseOrderController;

public class RetailOrderController implements IOrderController {
    public static final String TAG = "RetailOrderController ";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("e2f1d3615dfcdb20551ad590521b9d63");
    }

    /**
     * Each call builds a new WorkbenchTabProvider (the newer workbench's order controller) bound to the given context. A registered patch
     * may return its own controller instead.
     */
    @Override // com.sankuai.wme.orderapi.controller.IOrderController
    public final BaseOrderController createController(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6abc63e9a97fc1d4d2c51ffdd205418", 4611686018427387904L) ? (BaseOrderController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6abc63e9a97fc1d4d2c51ffdd205418") : new WorkbenchTabProvider(context);
    }
}
