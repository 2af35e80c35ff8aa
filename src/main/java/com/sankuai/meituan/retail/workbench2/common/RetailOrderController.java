/*
 * Plugs the retail workbench into the order API as an IOrderController. Each createController call
 * builds a new WorkbenchTabProvider for the given context and returns it as the
 * BaseOrderController, unless a patch registered through PatchProxy supplies the result instead.
 */
package com.sankuai.meituan.retail.workbench2.common;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.controller.BaseOrderController;
import com.sankuai.wme.orderapi.controller.IOrderController;

public class RetailOrderController implements IOrderController {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The trailing space is part of the value, so text appended to it stays separated.
     */
    public static final String TAG = "RetailOrderController ";

    static {
        Paladin.record(-3309295463923797254L);
    }


    @Override
    public final BaseOrderController createController(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70157e72da7d34310a3142b3b587f161",
                4611686018427387904L)) {
            return (BaseOrderController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "70157e72da7d34310a3142b3b587f161");
        }
        return new WorkbenchTabProvider(context);
    }
}
