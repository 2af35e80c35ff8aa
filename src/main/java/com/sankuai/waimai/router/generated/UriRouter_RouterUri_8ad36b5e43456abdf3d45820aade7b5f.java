/*
 * Registers twenty-one order, printer and delivery paths with the UriAnnotationHandler it is
 * given, each mapped to an activity class name string under empty scheme and host, with false as
 * the last argument. Only the meal-appeal photo entry adds an extra object, a new
 * CameraPermissionInterceptor. Because the targets are strings, the compiler does not tie these
 * entries to the activity classes they name.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.wme.order.CameraPermissionInterceptor;

/**
 * 自动生成的UriRouter RouterUri接口实现，请勿修改。
 */
public class UriRouter_RouterUri_8ad36b5e43456abdf3d45820aade7b5f implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler uriRegistry) {
        uriRegistry.register("", "", "/preorder", "com.sankuai.wme.order.find.pre.PreOrderActivity", false);
        // This is the only entry here with an extra argument, and the interceptor is created anew
        // each time init runs.
        uriRegistry.register("", "", "/meal/appeal/take/photo", "com.sankuai.wme.order.MealAppealCameraActivity", false, new CameraPermissionInterceptor());
        uriRegistry.register("", "", "/comment/report/detail", "com.sankuai.wme.order.statistic.OrderDetailsActivity", false);
        uriRegistry.register("", "", "/order/apply/responsible", "com.sankuai.wme.order.today.responsibility.ApplyResponsibleActivity", false);
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/order/ordermap", "com.sankuai.wme.order.today.map.ordermap.OrderDeliveryMapActivity", false);
        uriRegistry.register("", "", "/refund/log", "com.sankuai.wme.order.today.refund.RefundLogActivity", false);
        // This path and orderCancel/apply below both open CancelLogisticsReasonsActivity, so
        // retargeting one leaves the other unchanged.
        uriRegistry.register("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        uriRegistry.register("", "", "orderCancel/apply", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        uriRegistry.register("", "", "/refund/reject", "com.sankuai.wme.order.today.partrefund.reject.RejectReasonActivity", false);
        uriRegistry.register("", "", "/autoacceptsettings", "com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity", false);
        uriRegistry.register("", "", "/pre/order/setting", "com.sankuai.wme.order.setting.PreorderSettingActivity", false);
        uriRegistry.register("", "", "/preorder/date/setting", "com.sankuai.wme.order.setting.PreorderDateSettingActivity", false);
        uriRegistry.register("", "", "/orderScanDelivery", "com.sankuai.wme.order.scan.OrderScanDeliveryActivity", false);
        // From here the printer entries target classes in a printer package while their path
        // prefixes vary (/print, /modules/setting, /order, /bind, /printer), so a path prefix does
        // not identify the owning package.
        uriRegistry.register("", "", "/print/scan", "com.sankuai.wme.printer.GprsCaptureActivity", false);
        uriRegistry.register("", "", "/modules/setting/GprsValidateCodeActivity", "com.sankuai.wme.printer.GprsValidateCodeActivity", false);
        uriRegistry.register("", "", "/order/ticket/preview", "com.sankuai.wme.printer.PreViewActivity", false);
        uriRegistry.register("", "", "/bind/btprinter", "com.sankuai.wme.printer.bt.BtBondActivity", false);
        uriRegistry.register("", "", "/printer/setting", "com.sankuai.wme.printer.PrintSettingActivity", false);
        // Maps an /order path to a class in a delivery package, another case where path and
        // package do not line up.
        uriRegistry.register("", "", "/order/riderLocation", "com.sankuai.wme.delivery.map.logisticMap.LogisticMapActivity", false);
        uriRegistry.register("", "", "/order/promote/setting", "com.sankuai.wme.order.view.proceed.recommend.orderPromote.OrderPromoteSettingActivity", false);
        uriRegistry.register("", "", "/rateExplanationVideoPlay", "com.sankuai.wme.order.fee.FeeRateVideoActivity", false);
    }
}
