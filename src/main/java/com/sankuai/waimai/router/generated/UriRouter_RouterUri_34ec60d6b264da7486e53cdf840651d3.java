/*
 * Registers a fixed table of URI paths for order, order-setting, refund, delivery-map and printer
 * screens on the handler passed to init. Each path maps to an activity class named by a string.
 * Nothing is kept between calls, so every init call pushes all entries onto the given registry
 * again, in source order. Because the targets are strings, a renamed or moved activity class
 * breaks its route without any compile error.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.order.CameraPermissionInterceptor;

public class
UriRouter_RouterUri_34ec60d6b264da7486e53cdf840651d3
implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called with the shared registry. Every register call here passes a path, a target class name
     * and false, with the same two leading arguments throughout.
     */
    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("", "", "/preorder/date/setting", "com.sankuai.wme.order.setting.PreorderDateSettingActivity", false);
        registry.register("", "", "/preorder/time/setting", "com.sankuai.wme.order.setting.PreorderTimeSettingActivity", false);
        registry.register("", "", "/pre/order/setting", "com.sankuai.wme.order.setting.PreorderSettingActivity", false);
        registry.register("", "", "/autoacceptsettings", "com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity", false);
        registry.register("", "", "/refund/reject", "com.sankuai.wme.order.today.partrefund.reject.RejectReasonActivity", false);
        // This long path and orderCancel/apply on the next line both open the same
        // cancel-logistics reason screen, so a change to that screen affects both entry points.
        // The second path is registered without a leading slash.
        registry.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        registry.register("", "", "orderCancel/apply", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        registry.register("", "", "/refund/log", "com.sankuai.wme.order.today.refund.RefundLogActivity", false);
        registry.register("", "", "/order/apply/responsible", "com.sankuai.wme.order.today.responsibility.ApplyResponsibleActivity", false);
        registry.register("", "", "/meituanwaimaibusiness/modules/order/ordermap", "com.sankuai.wme.order.today.map.ordermap.OrderDeliveryMapActivity", false);
        // Opens the order statistics detail screen. The /restaurant/comment/report/detail entry
        // registered in another init routes to a different comment report activity.
        registry.register("", "", "/comment/report/detail", "com.sankuai.wme.order.statistic.OrderDetailsActivity", false);
        // The only entry in this file that also passes a CameraPermissionInterceptor object, created fresh at each
        // init call.
        registry.register("", "", "/meal/appeal/take/photo", "com.sankuai.wme.order.MealAppealCameraActivity", false, new CameraPermissionInterceptor());
        registry.register("", "", "/orderScanDelivery", "com.sankuai.wme.order.scan.OrderScanDeliveryActivity", false);
        registry.register("", "", "/preorder", "com.sankuai.wme.order.find.pre.PreOrderActivity", false);
        // From here the targets move from order packages to the printer package: ticket preview,
        // GPRS code entry, Bluetooth pairing, scanning and the two print setting screens.
        registry.register("", "", "/order/ticket/preview", "com.sankuai.wme.printer.PreViewActivity", false);
        registry.register("", "", "/modules/setting/GprsValidateCodeActivity", "com.sankuai.wme.printer.GprsValidateCodeActivity", false);
        registry.register("", "", "/bind/btprinter", "com.sankuai.wme.printer.bt.BtBondActivity", false);
        registry.register("", "", "/print/scan", "com.sankuai.wme.printer.GprsCaptureActivity", false);
        registry.register("", "", "/printer/setting", "com.sankuai.wme.printer.PrintSettingActivity", false);
        registry.register("", "", "/printer/setting/waimai", "com.sankuai.wme.printer.PrintSettingWaiMaiActivity", false);
        registry.register("", "", "/order/riderLocation", "com.sankuai.wme.delivery.map.logisticMap.LogisticMapActivity", false);
        registry.register("", "", "/order/promote/setting", "com.sankuai.wme.order.view.proceed.recommend.orderPromote.OrderPromoteSettingActivity", false);
        registry.register("", "", "/rateExplanationVideoPlay", "com.sankuai.wme.order.fee.FeeRateVideoActivity", false);
    }
}
