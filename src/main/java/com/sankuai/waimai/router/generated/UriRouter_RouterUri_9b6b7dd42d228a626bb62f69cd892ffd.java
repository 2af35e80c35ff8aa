/*
 * Passes a fixed table of in-app paths to the j handler it is given, pairing each path with the
 * fully qualified name of an activity class, mostly from the order, printer and delivery packages.
 * All the work happens in one init call. Unless a hot patch takes over first, init calls handler.a
 * once per entry, 42 times in listed order, each time with two empty strings and false. Only the
 * camera entry adds an interceptor object. The class holds no state beyond the static redirect
 * field.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;
import com.sankuai.wme.order.CameraPermissionInterceptor;

/**
 * Implements IUriAnnotationInit so code holding that interface can call init without naming this
 * class. With no constructor declared, the default no-argument one is used.
 */
public class UriRouter_RouterUri_9b6b7dd42d228a626bb62f69cd892ffd implements IUriAnnotationInit {
    /**
     * Static and public, so one value is shared by every instance and can be assigned from outside
     * the class. While it stays at its default of null, that null is what PatchProxy.isSupport
     * receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Expects a non-null handler: if handler is null and no patch takes over, the first call on it
     * throws NullPointerException. Nothing records that init has run, so a second call hands every
     * entry to the handler again.
     */
    @Override
    public void init(j handler) {
        // Reading the field once into a local means the check and the dispatch below use the same
        // redirect object, even if the static field is reassigned in between.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hand the call over to a hot patch when one is installed
        if (PatchProxy.isSupport(new Object[]{handler}, this, redirect, false, "af68f0a49dd696a2ea44f74d102bf7c8", 4611686018427387904L)) {
            // The handler goes in a fresh Object array of the same shape as the one given to
            // isSupport, so the patched code receives the original argument.
            PatchProxy.accessDispatch(new Object[]{handler}, this, redirect, false, "af68f0a49dd696a2ea44f74d102bf7c8");
            // Returning here skips all 42 handler.a calls, so when a patch is active this method
            // passes none of the entries below.
            return;
        }
        // Each entry passes the path third and the activity as a plain class-name string fourth.
        // Naming the class by text rather than by a Class reference means nothing here loads it.
        handler.a("", "", "/orderScanDelivery", "com.sankuai.wme.order.scan.OrderScanDeliveryActivity", false);
        handler.a("", "", "/autoacceptsettings", "com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity", false);
        handler.a("", "", "/order/setting", "com.sankuai.wme.order.setting.OrderSettingActivity", false);
        handler.a("", "", "/preorder/date/setting", "com.sankuai.wme.order.setting.PreorderDateSettingActivity", false);
        handler.a("", "", "/preorder/time/setting", "com.sankuai.wme.order.setting.PreorderTimeSettingActivity", false);
        handler.a("", "", "/pre/order/setting", "com.sankuai.wme.order.setting.PreorderSettingActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/order/FoodCompensateActivity", "com.sankuai.wme.order.today.compensate.FoodCompensateActivity", false);
        handler.a("", "", "/compensate/record", "com.sankuai.wme.order.today.compensate.OrderCompensateLogListActivity", false);
        // This path and the one on the next line both name the same CancelLogisticsReasonsActivity
        // class.
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        handler.a("", "", "orderCancel/apply", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity", "com.sankuai.wme.order.today.logistic.LogisticsCommentActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity", "com.sankuai.wme.order.today.logistic.fee.LogisticsFeeActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/report/LogisticExceptionActivity", "com.sankuai.wme.order.today.logistic.report.LogisticExceptionActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/order/ordermap", "com.sankuai.wme.order.today.map.ordermap.OrderDeliveryMapActivity", false);
        handler.a("", "", "/order/apply/responsible", "com.sankuai.wme.order.today.responsibility.ApplyResponsibleActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/responsiblelist", "com.sankuai.wme.order.today.responsibility.ResponsibleListActivity", false);
        handler.a("", "", "/refund/log", "com.sankuai.wme.order.today.refund.RefundLogActivity", false);
        handler.a("", "", "/order/reminder", "com.sankuai.wme.order.today.remind.ReminderListActivity", false);
        handler.a("", "", "/customer/order/list", "com.sankuai.wme.order.today.customer.CustomerOrderListActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/order/partrefund/PartRefundActivity", "com.sankuai.wme.order.today.partrefund.PartRefundActivity", false);
        handler.a("", "", "/order/cancel/operation", "com.sankuai.wme.order.today.partrefund.reject.OrderCancelOperationActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/order/CancelReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.CancelReasonActivity", false);
        handler.a("", "", "/refund/reject", "com.sankuai.wme.order.today.partrefund.reject.RejectReasonActivity", false);
        handler.a("", "", "/foodprepareappeal", "com.sankuai.wme.order.today.foodPrepareAppeal.FoodPrepareAppealActivity", false);
        handler.a("", "", "/comment/report/detail", "com.sankuai.wme.order.statistic.OrderDetailsActivity", false);
        handler.a("", "", "/order/list/activity", "com.sankuai.wme.order.statistic.OrderListActivity", false);
        // This is the only entry with an extra argument. A new CameraPermissionInterceptor is created each time
        // init runs.
        handler.a("", "", "/meal/appeal/take/photo", "com.sankuai.wme.order.MealAppealCameraActivity", false, new CameraPermissionInterceptor());
        // This class name comes from a meituanwaimaibusiness.modules package rather than the wme
        // packages used by the neighbouring entries.
        handler.a("", "", "/order/search", "com.sankuai.meituan.meituanwaimaibusiness.modules.order.search.SearchOrderActivity", false);
        handler.a("", "", "/preorder", "com.sankuai.wme.order.find.pre.PreOrderActivity", false);
        handler.a("", "", "/polling/log", "com.sankuai.wme.polling.log.PollingLogActivity", false);
        handler.a("", "", "/printer/setting", "com.sankuai.wme.printer.PrintSettingActivity", false);
        handler.a("", "", "/printer/setting/waimai", "com.sankuai.wme.printer.PrintSettingWaiMaiActivity", false);
        handler.a("", "", "/bind/btprinter", "com.sankuai.wme.printer.bt.BtBondActivity", false);
        handler.a("", "", "/print/scan", "com.sankuai.wme.printer.GprsCaptureActivity", false);
        handler.a("", "", "/order/ticket/preview", "com.sankuai.wme.printer.PreViewActivity", false);
        handler.a("", "", "/modules/setting/GprsValidateCodeActivity", "com.sankuai.wme.printer.GprsValidateCodeActivity", false);
        handler.a("", "", "/knb/map", "com.sankuai.wme.delivery.map.area.MapActivity", false);
        handler.a("", "", "/order/riderLocation", "com.sankuai.wme.delivery.map.logisticMap.LogisticMapActivity", false);
        handler.a("", "", "/shop/location", "com.sankuai.wme.delivery.map.shopLocation.ShopLocationActivity", false);
        handler.a("", "", "/order/promote/setting", "com.sankuai.wme.order.view.proceed.recommend.orderPromote.OrderPromoteSettingActivity", false);
        handler.a("", "", "/rateExplanationVideoPlay", "com.sankuai.wme.order.fee.FeeRateVideoActivity", false);
        // Calls run in line order, so an entry added after this one reaches the handler after all
        // the others.
        handler.a("", "", "/order/main/guide/study", "com.sankuai.wme.order.guide.StudyGuideActivity", false);
    }
}
