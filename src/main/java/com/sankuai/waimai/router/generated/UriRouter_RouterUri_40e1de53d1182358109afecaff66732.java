/*
 * Registers order, printer, map and related screens with a UriAnnotationHandler. init makes one
 * router.register call per path, mapping each path string to an activity's fully qualified class
 * name. Every call passes the same two empty leading arguments and false. Only one registration
 * also passes an interceptor object. The registrations run in source order each time init is
 * called, unless PatchProxy reports a patch; then the patched code runs instead and none of these
 * calls happen.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.order.CameraPermissionInterceptor;

/**
 * Holds no routing state of its own; its only field is the static patch hook, and every mapping
 * ends up in the handler passed to init.
 */
public class UriRouter_RouterUri_40e1de53d1182358109afecaff66732 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The patch check comes first and returns early, so while a patch is active the handler
     * receives none of the routes below.
     */
    @Override
    public void init(UriAnnotationHandler router) {
        Object[] args = {router};
        ChangeQuickRedirect redirect = UriRouter_RouterUri_40e1de53d1182358109afecaff66732.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a330dd390a68d77396636c4096366f1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a330dd390a68d77396636c4096366f1a");
            return;
        }
        // Targets are class names given as strings, so the compiler does not catch an activity
        // being renamed or moved; the matching string here must be updated by hand.
        router.register("", "", "/meituanwaimaibusiness/modules/responsiblelist", "com.sankuai.wme.order.today.responsibility.ResponsibleListActivity", false);
        router.register("", "", "/order/apply/responsible", "com.sankuai.wme.order.today.responsibility.ApplyResponsibleActivity", false);
        router.register("", "", "/order/reminder", "com.sankuai.wme.order.today.remind.ReminderListActivity", false);
        router.register("", "", "/refund/log", "com.sankuai.wme.order.today.refund.RefundLogActivity", false);
        router.register("", "", "/foodprepareappeal", "com.sankuai.wme.order.today.foodPrepareAppeal.FoodPrepareAppealActivity", false);
        router.register("", "", "/meituanwaimaibusiness/modules/order/ordermap", "com.sankuai.wme.order.today.map.ordermap.OrderDeliveryMapActivity", false);
        // CancelLogisticsReasonsActivity is reachable by two paths. The second, orderCancel/apply,
        // has no leading slash, unlike most paths here, and is registered exactly as written.
        router.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        router.register("", "", "orderCancel/apply", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        router.register("", "", "/meituanwaimaibusiness/modules/delivery/report/LogisticExceptionActivity", "com.sankuai.wme.order.today.logistic.report.LogisticExceptionActivity", false);
        router.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity", "com.sankuai.wme.order.today.logistic.fee.LogisticsFeeActivity", false);
        router.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity", "com.sankuai.wme.order.today.logistic.LogisticsCommentActivity", false);
        router.register("", "", "/customer/order/list", "com.sankuai.wme.order.today.customer.CustomerOrderListActivity", false);
        router.register("", "", "/meituanwaimaibusiness/modules/order/FoodCompensateActivity", "com.sankuai.wme.order.today.compensate.FoodCompensateActivity", false);
        router.register("", "", "/compensate/record", "com.sankuai.wme.order.today.compensate.OrderCompensateLogListActivity", false);
        // OrderCancelOperationActivity, CancelReasonActivity and RejectReasonActivity all come
        // from the partrefund.reject package, and each has a single path.
        router.register("", "", "/order/cancel/operation", "com.sankuai.wme.order.today.partrefund.reject.OrderCancelOperationActivity", false);
        router.register("", "", "/meituanwaimaibusiness/modules/order/CancelReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.CancelReasonActivity", false);
        router.register("", "", "/refund/reject", "com.sankuai.wme.order.today.partrefund.reject.RejectReasonActivity", false);
        router.register("", "", "/meituanwaimaibusiness/modules/order/partrefund/PartRefundActivity", "com.sankuai.wme.order.today.partrefund.PartRefundActivity", false);
        router.register("", "", "/orderScanDelivery", "com.sankuai.wme.order.scan.OrderScanDeliveryActivity", false);
        router.register("", "", "/pre/order/setting", "com.sankuai.wme.order.setting.PreorderSettingActivity", false);
        router.register("", "", "/preorder/date/setting", "com.sankuai.wme.order.setting.PreorderDateSettingActivity", false);
        router.register("", "", "/autoacceptsettings", "com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity", false);
        router.register("", "", "/order/setting", "com.sankuai.wme.order.setting.OrderSettingActivity", false);
        router.register("", "", "/preorder/time/setting", "com.sankuai.wme.order.setting.PreorderTimeSettingActivity", false);
        router.register("", "", "/comment/report/detail", "com.sankuai.wme.order.statistic.OrderDetailsActivity", false);
        router.register("", "", "/order/list/activity", "com.sankuai.wme.order.statistic.OrderListActivity", false);
        // This is the only route here with an extra object. A new CameraPermissionInterceptor is created
        // on each init call and passed with this registration.
        router.register("", "", "/meal/appeal/take/photo", "com.sankuai.wme.order.MealAppealCameraActivity", false, new CameraPermissionInterceptor());
        // Unlike the other targets, this class lives under the meituanwaimaibusiness package
        // rather than wme, and it is registered by that full name.
        router.register("", "", "/order/search", "com.sankuai.meituan.meituanwaimaibusiness.modules.order.search.SearchOrderActivity", false);
        router.register("", "", "/preorder", "com.sankuai.wme.order.find.pre.PreOrderActivity", false);
        // From here the targets leave the order package: a polling log screen, then printer
        // screens, then delivery map screens.
        router.register("", "", "/polling/log", "com.sankuai.wme.polling.log.PollingLogActivity", false);
        router.register("", "", "/bind/btprinter", "com.sankuai.wme.printer.bt.BtBondActivity", false);
        router.register("", "", "/order/ticket/preview", "com.sankuai.wme.printer.PreViewActivity", false);
        router.register("", "", "/print/scan", "com.sankuai.wme.printer.GprsCaptureActivity", false);
        // The path keeps a modules/setting prefix even though the target class is in the printer
        // package; the path and the package need not match.
        router.register("", "", "/modules/setting/GprsValidateCodeActivity", "com.sankuai.wme.printer.GprsValidateCodeActivity", false);
        router.register("", "", "/printer/setting", "com.sankuai.wme.printer.PrintSettingActivity", false);
        router.register("", "", "/printer/setting/waimai", "com.sankuai.wme.printer.PrintSettingWaiMaiActivity", false);
        router.register("", "", "/shop/location", "com.sankuai.wme.delivery.map.shopLocation.ShopLocationActivity", false);
        router.register("", "", "/knb/map", "com.sankuai.wme.delivery.map.area.MapActivity", false);
        // The path sits under /order, but the target is in the delivery map package.
        router.register("", "", "/order/riderLocation", "com.sankuai.wme.delivery.map.logisticMap.LogisticMapActivity", false);
        router.register("", "", "/order/promote/setting", "com.sankuai.wme.order.view.proceed.recommend.orderPromote.OrderPromoteSettingActivity", false);
        router.register("", "", "/order/main/guide/study", "com.sankuai.wme.order.guide.StudyGuideActivity", false);
        router.register("", "", "/rateExplanationVideoPlay", "com.sankuai.wme.order.fee.FeeRateVideoActivity", false);
    }
}
