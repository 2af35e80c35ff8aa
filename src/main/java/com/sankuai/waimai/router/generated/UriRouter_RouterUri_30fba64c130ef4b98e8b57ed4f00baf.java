/*
 * Registers fixed path-to-activity routes for the order module's pages. These cover today's
 * orders, delivery and logistics, refunds and responsibility claims, order statistics and
 * settings, polling logs and printer setup. Each entry maps an exact path, with empty first two
 * arguments, to an activity named by its full class string. init does all registration in one pass
 * unless a patch on changeQuickRedirect takes over.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriRouter_RouterUri_30fba64c130ef4b98e8b57ed4f00baf implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_30fba64c130ef4b98e8b57ed4f00baf() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f6283df0730ecc9e3bb059201ff5990", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f6283df0730ecc9e3bb059201ff5990", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void init(UriAnnotationHandler uriRegistry) {
        if (PatchProxy.isSupport(new Object[]{uriRegistry}, this, changeQuickRedirect, false, "70f6ee9b07fada447410a2902f39af0a", 4611686018427387904L, new Class[]{UriAnnotationHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uriRegistry}, this, changeQuickRedirect, false, "70f6ee9b07fada447410a2902f39af0a", new Class[]{UriAnnotationHandler.class}, Void.TYPE);
            // The early return means a patch replacing init must register these routes itself;
            // otherwise none of them exist.
            return;
        }
        // Most routes in this first group share the /meituanwaimaibusiness/modules prefix, while
        // their targets live under com.sankuai.wme.order.today, so the path and the package do not
        // mirror each other.
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/reminder", "com.sankuai.wme.order.today.remind.ReminderReplyActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity", "com.sankuai.wme.order.today.logistic.LogisticsCommentActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/delivery/report/LogisticExceptionActivity", "com.sankuai.wme.order.today.logistic.report.LogisticExceptionActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity", "com.sankuai.wme.order.today.logistic.fee.LogisticsFeeActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/order/partrefund/PartRefundActivity", "com.sankuai.wme.order.today.partrefund.PartRefundActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/order/CancelReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.CancelReasonActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/order/RejectReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.RejectReasonActivity", false);
        // This refund log route breaks the long prefix pattern with a short path, and callers must
        // use /refund/log as written.
        uriRegistry.register("", "", "/refund/log", "com.sankuai.wme.order.today.refund.RefundLogActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/order/ordermap", "com.sankuai.wme.order.today.map.ordermap.OrderDeliveryMapActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/order/ApplyResponsibleActivity", "com.sankuai.wme.order.today.responsibility.ApplyResponsibleActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/responsiblelist", "com.sankuai.wme.order.today.responsibility.ResponsibleListActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/order/FoodCompensateActivity", "com.sankuai.wme.order.today.compensate.FoodCompensateActivity", false);
        // Statistics pages. /comment/report/detail opens OrderDetailsActivity, so the path text
        // does not reliably name the screen.
        uriRegistry.register("", "", "/order/list/activity", "com.sankuai.wme.order.statistic.OrderListActivity", false);
        uriRegistry.register("", "", "/comment/report/detail", "com.sankuai.wme.order.statistic.OrderDetailsActivity", false);
        // Order settings, including automatic order acceptance.
        uriRegistry.register("", "", "/order/setting", "com.sankuai.wme.order.setting.OrderSettingActivity", false);
        uriRegistry.register("", "", "/autoacceptsettings", "com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity", false);
        // The polling log viewer comes from its own polling.log package.
        uriRegistry.register("", "", "/polling/log", "com.sankuai.wme.polling.log.PollingLogActivity", false);
        // Printer pages, including GPRS code capture and validation. The last path sits under
        // /modules/setting even though its class is in the printer package.
        uriRegistry.register("", "", "/printer/setting", "com.sankuai.wme.printer.PrintSettingActivity", false);
        uriRegistry.register("", "", "/setting/qrscan/gprs/capture", "com.sankuai.wme.printer.GprsCaptureActivity", false);
        uriRegistry.register("", "", "/setting/print/preview", "com.sankuai.wme.printer.PreViewActivity", false);
        uriRegistry.register("", "", "/modules/setting/GprsValidateCodeActivity", "com.sankuai.wme.printer.GprsValidateCodeActivity", false);
    }
}
