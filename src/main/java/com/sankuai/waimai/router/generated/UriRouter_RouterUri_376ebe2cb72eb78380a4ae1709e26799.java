/*
 * Registers eight URI paths for retail order and pass-order screens with a UriAnnotationHandler,
 * each mapped to an activity named by its full class name. The constructor does nothing beyond a
 * PatchProxy check, and init does the registering unless a replacement handles the call.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_376ebe2cb72eb78380a4ae1709e26799 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_376ebe2cb72eb78380a4ae1709e26799() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7333b759b8da0a9df6ec6c7a5db5e8f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7333b759b8da0a9df6ec6c7a5db5e8f", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.waimai.router.common.IUriAnnotationInit
    public final void init(UriAnnotationHandler registry) {
        Exist.record(Exist.check() ? 1 : 0);
        // If PatchProxy reports a replacement init, that runs instead and none of these paths are
        // registered by this body.
        if (PatchProxy.isSupport(new Object[]{registry}, this, changeQuickRedirect, false, "883848968f5f21fca604ab988a42e3f1", 4611686018427387904L, new Class[]{UriAnnotationHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{registry}, this, changeQuickRedirect, false, "883848968f5f21fca604ab988a42e3f1", new Class[]{UriAnnotationHandler.class}, Void.TYPE);
            return;
        }
        // Every call passes the same two empty strings and false and varies only the path and
        // class, and naming the class as a string keeps this file free of compile-time references
        // to the activities.
        registry.register("", "", "/retail/order/refundByWeight", "com.sankuai.meituan.retail.order.modules.order.refundbyweight.RetailRefundByWeightActivity", false);
        registry.register("", "", "/retail/order/manager", "com.sankuai.meituan.retail.order.modules.order.manager.RetailOrderManagerActivity", false);
        // Both /order/manager and /retail/order/manager open RetailOrderManagerActivity, so
        // renaming or moving that class needs both entries updated.
        registry.register("", "", "/order/manager", "com.sankuai.meituan.retail.order.modules.order.manager.RetailOrderManagerActivity", false);
        registry.register("", "", "/retail/order/refund/rejectReason", "com.sankuai.meituan.retail.order.modules.order.refund.RetailRejectRefundReasonActivity", false);
        registry.register("", "", "/retail/order/poiRateCheck", "com.sankuai.meituan.retail.order.modules.order.rate.RetailRateInfoActivity", false);
        // The setting and detail paths extend /retail/passOrder, but each is registered separately
        // and names its own activity.
        registry.register("", "", "/retail/passOrder/setting", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderSettingActivity", false);
        registry.register("", "", "/retail/passOrder", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderActivity", false);
        registry.register("", "", "/retail/passOrder/detail", "com.sankuai.meituan.retail.order.modules.pass.view.PassDetailActivity", false);
    }
}
