/*
 * Registers one path with an ErrandRouteExtra object as its target rather than a class-name
 * string. Before that, it runs the same PatchProxy check the other init methods use, which can
 * replace the whole call.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.banma.errand.quicklibrary.router.ErrandRouteExtra;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriRouter_RouterUri_b9775dbcf7cc4bae3fc358b30c707aa7 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(final UriAnnotationHandler uriRouter) {
        Object[] objArr = {uriRouter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04aee77ad01802cef4233d1cab379b0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04aee77ad01802cef4233d1cab379b0f");
            return;
        }
        // A new ErrandRouteExtra is built on each init call and passed as the fourth argument.
        // Unlike the string targets elsewhere, its class is loaded as soon as this line runs.
        uriRouter.register("", "", "/paotuib/pushsetting", new ErrandRouteExtra(), false);
    }
}
