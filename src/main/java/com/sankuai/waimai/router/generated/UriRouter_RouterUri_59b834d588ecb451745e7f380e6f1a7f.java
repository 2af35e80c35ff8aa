/*
 * Registers URI paths for the retail order, refund, delivery and workbench screens, each mapped to
 * an activity by its fully qualified class name. Unlike the other router table, no registration
 * here attaches a handler or interceptor. The register calls run only when the router framework
 * calls init with its handler.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * Keeps no state of its own; everything it does is a call on the handler passed to init.
 */
public class UriRouter_RouterUri_59b834d588ecb451745e7f380e6f1a7f implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(UriAnnotationHandler uriAnnotationHandler) {
        // When a redirected body is dispatched, none of the paths below are registered by this
        // method.
        if (PatchProxy.isSupport(new Object[]{uriAnnotationHandler}, this, changeQuickRedirect, false, "b2815f91b92579cc230b46c8d36cc354", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uriAnnotationHandler}, this, changeQuickRedirect, false, "b2815f91b92579cc230b46c8d36cc354");
            return;
        }
        // The three passOrder paths share a "/retail/passOrder" prefix but are separate entries,
        // each naming a different activity.
        uriAnnotationHandler.register("", "", "/retail/passOrder/detail", "com.sankuai.meituan.retail.order.modules.pass.view.PassDetailActivity", false);
        uriAnnotationHandler.register("", "", "/retail/passOrder/setting", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderSettingActivity", false);
        uriAnnotationHandler.register("", "", "/retail/passOrder", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderActivity", false);
        uriAnnotationHandler.register("", "", "/retail/order/refundByWeight", "com.sankuai.meituan.retail.order.modules.order.refundbyweight.RetailRefundByWeightActivity", false);
        uriAnnotationHandler.register("", "", "/retail/autoacceptsettings", "com.sankuai.meituan.retail.order.modules.order.autoaccept.RetailAutoAcceptOrderSettingActivity", false);
        uriAnnotationHandler.register("", "", "/retail/order/refund/rejectReason", "com.sankuai.meituan.retail.order.modules.order.refund.RetailRejectRefundReasonActivity", false);
        uriAnnotationHandler.register("", "", "/retail/order/poiRateCheck", "com.sankuai.meituan.retail.order.modules.order.rate.RetailRateInfoActivity", false);
        // The cancel and partrefund paths use the "/retail/order" prefix but point at activities
        // in the retail card footer package, not the order modules package.
        uriAnnotationHandler.register("", "", "/retail/order/cancel", "com.sankuai.meituan.retail.card.footer.RetailCancelOrderActivity", false);
        uriAnnotationHandler.register("", "", "/retail/order/partrefund", "com.sankuai.meituan.retail.card.footer.RetailPartRefundActivity", false);
        uriAnnotationHandler.register("", "", "/retail/order/reportLogistics", "com.sankuai.meituan.retail.card.prepare.LogisticExceptionActivity", false);
        uriAnnotationHandler.register("", "", "/retail/order/compensate", "com.sankuai.meituan.retail.card.compensate.RetailFoodCompensateActivity", false);
        uriAnnotationHandler.register("", "", "/retail/delivery/CancelLogisticsReasonsActivity", "com.sankuai.meituan.retail.card.logistics.RetailCancelLogisticsReasonsActivity", false);
        uriAnnotationHandler.register("", "", "/retail/delivery/logisticMap", "com.sankuai.meituan.retail.card.logistics.RetailLogisticMapActivity", false);
        uriAnnotationHandler.register("", "", "/retail/delivery/LogisticsCommentActivity", "com.sankuai.meituan.retail.card.logistics.RetailLogisticsCommentActivity", false);
        uriAnnotationHandler.register("", "", "/retail/delivery/LogisticsFeeActivity", "com.sankuai.meituan.retail.card.logistics.RetailLogisticsFeeActivity", false);
        // These paths open workbench activities that are named only by string, so the compiler
        // does not check them; moving a class needs its string edited here.
        uriAnnotationHandler.register("", "", "/retail/order/search", "com.sankuai.meituan.retail.workbench.view.RetailSearchOrderActivity", false);
        uriAnnotationHandler.register("", "", "/retail/compensate/record", "com.sankuai.meituan.retail.workbench.view.RetailOrderCompensateLogListActivity", false);
        uriAnnotationHandler.register("", "", "/retail/order/detail", "com.sankuai.meituan.retail.workbench.view.RetailOrderDetailsActivity", false);
        uriAnnotationHandler.register("", "", "/retail/refund/log", "com.sankuai.meituan.retail.workbench.view.RetailRefundLogActivity", false);
        // RetailOrderManagerActivity is registered twice, under "/retail/order/manager" and under
        // the shorter "/order/manager" on the next line, so either path reaches it.
        uriAnnotationHandler.register("", "", "/retail/order/manager", "com.sankuai.meituan.retail.workbench.view.RetailOrderManagerActivity", false);
        uriAnnotationHandler.register("", "", "/order/manager", "com.sankuai.meituan.retail.workbench.view.RetailOrderManagerActivity", false);
        uriAnnotationHandler.register("", "", "/retail/remind/order/record", "com.sankuai.meituan.retail.workbench.view.RetailReminderListActivity", false);
    }
}
