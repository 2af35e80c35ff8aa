/*
 * Hands four route entries for retail pass-order and refund-rejection screens to a handler, in the
 * same pattern as the other router classes in this package. The constructor and the method a first
 * defer to any installed Robust patch through PatchProxy. Only when no patch applies does a make
 * one handler.a call per entry, passing two empty strings, the path, the class name and false.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_fdf0a08d05019f9e487011acfcb7c5d3 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_fdf0a08d05019f9e487011acfcb7c5d3() {
        // Robust hot-patch redirect
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "649b7d1cb2938e98c2c108c1079a1597", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "649b7d1cb2938e98c2c108c1079a1597", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null handler throws NullPointerException at the first handler.a call whenever no patch is
     * taken.
     */
    @Override
    public final void a(j handler) {
        Exist.b(Exist.a() ? 1 : 0);
        // Robust hot-patch redirect; otherwise register the route paths
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "6e8c36f89615cc2a8bd9f8b9a66d1c8f", 4611686018427387904L, new Class[]{j.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "6e8c36f89615cc2a8bd9f8b9a66d1c8f", new Class[]{j.class}, Void.TYPE);
            // When the patch runs, none of the four entries below are passed on by this method.
            return;
        }
        // The setting and detail paths extend /retail/passOrder, but each is its own entry with
        // its own activity class.
        handler.a("", "", "/retail/passOrder/setting", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderSettingActivity", false);
        handler.a("", "", "/retail/passOrder", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderActivity", false);
        handler.a("", "", "/retail/passOrder/detail", "com.sankuai.meituan.retail.order.modules.pass.view.PassDetailActivity", false);
        // The only entry here outside the pass package; its class lives under order.refund.
        handler.a("", "", "/retail/order/refund/rejectReason", "com.sankuai.meituan.retail.order.modules.order.refund.RetailRejectRefundReasonActivity", false);
    }
}
