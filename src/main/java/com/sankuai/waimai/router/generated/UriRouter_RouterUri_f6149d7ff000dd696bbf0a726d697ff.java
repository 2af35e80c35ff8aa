/*
 * Adds four /retail route paths to the UriAnnotationHandler passed to init, each mapped to an
 * activity class name: one refund path and three under /retail/passOrder. As in the other tables,
 * init first calls Exist.record. When PatchProxy then reports a replacement body, that body runs
 * in place of the registrations.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_f6149d7ff000dd696bbf0a726d697ff implements IUriAnnotationInit {
    /**
     * Static hook read by both the constructor's and init's patch checks, so one value applies to
     * every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_f6149d7ff000dd696bbf0a726d697ff() {
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b91b50aabe11ce5623cf1282614b0f1d", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b91b50aabe11ce5623cf1282614b0f1d", new Class[0], void.class);
        }
    }

    @Override
    public final void init(UriAnnotationHandler handler) {
        Exist.record(Exist.isSet() ? 1 : 0);
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "9764dc948c79197eb7d8f87b1c1ed095", 4611686018427387904L, new Class[]{UriAnnotationHandler.class}, void.class)) {
            // Taking this branch means none of the four /retail paths are registered.
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "9764dc948c79197eb7d8f87b1c1ed095", new Class[]{UriAnnotationHandler.class}, void.class);
        } else {
            handler.register("", "", "/retail/order/refund/rejectReason", "com.sankuai.meituan.retail.order.modules.order.refund.RetailRejectRefundReasonActivity", false);
            // /retail/passOrder and its /setting and /detail children are three separate entries,
            // each naming its own activity class.
            handler.register("", "", "/retail/passOrder", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderActivity", false);
            handler.register("", "", "/retail/passOrder/setting", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderSettingActivity", false);
            handler.register("", "", "/retail/passOrder/detail", "com.sankuai.meituan.retail.order.modules.pass.view.PassDetailActivity", false);
        }
    }
}
