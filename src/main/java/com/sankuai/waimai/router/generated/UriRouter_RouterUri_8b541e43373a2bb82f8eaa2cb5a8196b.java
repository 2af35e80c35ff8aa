/*
 * Registers 27 fixed route paths with the UriAnnotationHandler passed to init, each mapped to a
 * fully qualified activity class name. It follows the same shape as the other route tables here.
 * The constructor and init both check the static changeQuickRedirect hook through PatchProxy
 * first. When init's check reports a replacement, that body runs and none of these paths are
 * registered.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_8b541e43373a2bb82f8eaa2cb5a8196b implements IUriAnnotationInit {
    /**
     * Static, so a single value governs patching for the constructor and init of every instance;
     * this class only reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from the patch check the constructor does nothing, so creating an instance adds no
     * routes; they are added only when init is called.
     */
    public UriRouter_RouterUri_8b541e43373a2bb82f8eaa2cb5a8196b() {
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "864e8ee60c1fd7c65bd66f8e985b5fd1", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "864e8ee60c1fd7c65bd66f8e985b5fd1", new Class[0], void.class);
        }
    }

    @Override
    public final void init(UriAnnotationHandler handler) {
        // Called ahead of the patch check, so it runs on every init call, whichever branch
        // follows.
        Exist.record(Exist.isSet() ? 1 : 0);
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "5e9e3d2149de90618af363319429c8e5", 4611686018427387904L, new Class[]{UriAnnotationHandler.class}, void.class)) {
            // When this dispatch runs, the else block is skipped entirely, so any registrations
            // depend on the replacement body.
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "5e9e3d2149de90618af363319429c8e5", new Class[]{UriAnnotationHandler.class}, void.class);
        } else {
            // The first two arguments and the trailing false are identical on every line, so
            // entries differ only in path and target class name.
            handler.register("", "", "/order/list/activity", "com.sankuai.wme.order.statistic.OrderListActivity", false);
            // A path's wording need not match its target's package: this /comment path opens an
            // activity from the order statistic package, so look up a route by its path, not its
            // class.
            handler.register("", "", "/comment/report/detail", "com.sankuai.wme.order.statistic.OrderDetailsActivity", false);
            handler.register("", "", "/refund/log", "com.sankuai.wme.order.today.refund.RefundLogActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/order/RejectReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.RejectReasonActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/order/CancelReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.CancelReasonActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/order/partrefund/PartRefundActivity", "com.sankuai.wme.order.today.partrefund.PartRefundActivity", false);
            handler.register("", "", "/remind/order/record", "com.sankuai.wme.order.today.remind.ReminderListActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/responsiblelist", "com.sankuai.wme.order.today.responsibility.ResponsibleListActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/order/ApplyResponsibleActivity", "com.sankuai.wme.order.today.responsibility.ApplyResponsibleActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/order/ordermap", "com.sankuai.wme.order.today.map.ordermap.OrderDeliveryMapActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity", "com.sankuai.wme.order.today.logistic.LogisticsCommentActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/delivery/report/LogisticExceptionActivity", "com.sankuai.wme.order.today.logistic.report.LogisticExceptionActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity", "com.sankuai.wme.order.today.logistic.fee.LogisticsFeeActivity", false);
            handler.register("", "", "/meituanwaimaibusiness/modules/order/FoodCompensateActivity", "com.sankuai.wme.order.today.compensate.FoodCompensateActivity", false);
            handler.register("", "", "/compensate/record", "com.sankuai.wme.order.today.compensate.OrderCompensateLogListActivity", false);
            handler.register("", "", "/order/search", "com.sankuai.wme.order.find.search.SearchOrderActivity", false);
            handler.register("", "", "/preorder", "com.sankuai.wme.order.find.pre.PreOrderActivity", false);
            handler.register("", "", "/order/setting", "com.sankuai.wme.order.setting.OrderSettingActivity", false);
            handler.register("", "", "/pre/order/setting", "com.sankuai.wme.order.setting.PreorderSettingActivity", false);
            // Some paths are a single segment with no module prefix; they go through the same
            // register call as the longer ones.
            handler.register("", "", "/autoacceptsettings", "com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity", false);
            handler.register("", "", "/polling/log", "com.sankuai.wme.polling.log.PollingLogActivity", false);
            // The printer entries from here on sit under different path roots (/setting,
            // /modules/setting, /bind, /printer), although their targets share one package.
            handler.register("", "", "/setting/qrscan/gprs/capture", "com.sankuai.wme.printer.GprsCaptureActivity", false);
            handler.register("", "", "/modules/setting/GprsValidateCodeActivity", "com.sankuai.wme.printer.GprsValidateCodeActivity", false);
            handler.register("", "", "/setting/print/preview", "com.sankuai.wme.printer.PreViewActivity", false);
            handler.register("", "", "/bind/btprinter", "com.sankuai.wme.printer.bt.BtBondActivity", false);
            // Final entry of 27; init returns right after it without reporting how many routes
            // were added.
            handler.register("", "", "/printer/setting", "com.sankuai.wme.printer.PrintSettingActivity", false);
        }
    }
}
