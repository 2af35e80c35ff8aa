/*
 * Passes a fixed table of paths and activity class names, one pair per call, to the object given
 * to init, unless an installed patch takes the call first. Each call hands over two empty strings,
 * a path, a fully qualified class name and false, so entries differ only in path and target. Class
 * names are plain strings, so the compiler does not catch a renamed or moved activity, and each
 * string must be edited by hand. Two targets appear under two paths each.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

public class UriRouter_RouterUri_29fa9fc397b78cb21879a0d02a0fb4e7 implements IUriAnnotationInit {
    /**
     * Read into a local on each init call and passed to PatchProxy; when isSupport reports true,
     * accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(j registry) {
        Object[] os = {registry};
        ChangeQuickRedirect changeQuickRedirect = UriRouter_RouterUri_29fa9fc397b78cb21879a0d02a0fb4e7.changeQuickRedirect;
        // hand the call over to a hot patch when one is installed
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "bc75d21e8a97f5db6f75ff749e57e4c2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "bc75d21e8a97f5db6f75ff749e57e4c2");
            // Returning here means none of the calls below run on the patched path.
            return;
        }
        // Chat entries come first, and every one of them points into the im package.
        registry.a("", "", "/im/edit/quick/reply", "com.sankuai.wme.im.chat.detail.IMEditQuickReplyActivity", false);
        registry.a("", "", "/im/transfer/IMMessageTransferActivity", "com.sankuai.wme.im.chat.detail.IMMessageTransferActivity", false);
        registry.a("", "", "/im/fansGroup/selectGoods", "com.sankuai.wme.im.chat.goods.IMSelectGoodsActivity", false);
        registry.a("", "", "/im/right/IMRightCenterActivity", "com.sankuai.wme.im.right.IMRightCenterActivity", false);
        registry.a("", "", "/im/setting/IMNickNameSettingActivity", "com.sankuai.wme.im.setting.IMNickNameSettingActivity", false);
        registry.a("", "", "/im/setting/IMSettingVoiceActivity", "com.sankuai.wme.im.setting.page.IMSettingVoiceActivity", false);
        registry.a("", "", "/im/bd/entry/setting", "com.sankuai.wme.im.setting.IMBdEntryNickNameSettingActivity", false);
        // This path and the shorter "/im/setting" below both name IMSettingActivity, so changing
        // the class name means editing both strings.
        registry.a("", "", "/im/setting/IMSettingActivity", "com.sankuai.wme.im.setting.page.IMSettingActivity", false);
        registry.a("", "", "/im/setting", "com.sankuai.wme.im.setting.page.IMSettingActivity", false);
        // Order screens start here and run up to the polling entry. Their paths mix short forms
        // with the longer /meituanwaimaibusiness/modules prefix, and each string is passed exactly
        // as written.
        registry.a("", "", "/preorder", "com.sankuai.wme.order.find.pre.PreOrderActivity", false);
        // This path and "/order/search" on the next line both name SearchOrderActivity. Keep
        // the two class names identical when either changes.
        registry.a("", "", "/order/search/new/ui", "com.sankuai.wme.order.find.search.SearchOrderActivity", false);
        registry.a("", "", "/order/search", "com.sankuai.wme.order.find.search.SearchOrderActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/responsiblelist", "com.sankuai.wme.order.today.responsibility.ResponsibleListActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/order/ApplyResponsibleActivity", "com.sankuai.wme.order.today.responsibility.ApplyResponsibleActivity", false);
        registry.a("", "", "/refund/log", "com.sankuai.wme.order.today.refund.RefundLogActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/delivery/report/LogisticExceptionActivity", "com.sankuai.wme.order.today.logistic.report.LogisticExceptionActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity", "com.sankuai.wme.order.today.logistic.LogisticsCommentActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity", "com.sankuai.wme.order.today.logistic.fee.LogisticsFeeActivity", false);
        registry.a("", "", "/remind/order/record", "com.sankuai.wme.order.today.remind.ReminderListActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/order/ordermap", "com.sankuai.wme.order.today.map.ordermap.OrderDeliveryMapActivity", false);
        registry.a("", "", "/compensate/record", "com.sankuai.wme.order.today.compensate.OrderCompensateLogListActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/order/FoodCompensateActivity", "com.sankuai.wme.order.today.compensate.FoodCompensateActivity", false);
        registry.a("", "", "/customer/order/list", "com.sankuai.wme.order.today.customer.CustomerOrderListActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/order/partrefund/PartRefundActivity", "com.sankuai.wme.order.today.partrefund.PartRefundActivity", false);
        registry.a("", "", "/order/cancel/operation", "com.sankuai.wme.order.today.partrefund.reject.OrderCancelOperationActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/order/RejectReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.RejectReasonActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/order/CancelReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.CancelReasonActivity", false);
        registry.a("", "", "/orderScanDelivery", "com.sankuai.wme.order.scan.OrderScanDeliveryActivity", false);
        registry.a("", "", "/autoacceptsettings", "com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity", false);
        // "/pre/order/setting" is a separate literal from "/order/setting" next and from the
        // "/preorder" time and date paths below it, so keep each spelling as it is when editing
        // any of them.
        registry.a("", "", "/pre/order/setting", "com.sankuai.wme.order.setting.PreorderSettingActivity", false);
        registry.a("", "", "/order/setting", "com.sankuai.wme.order.setting.OrderSettingActivity", false);
        registry.a("", "", "/preorder/time/setting", "com.sankuai.wme.order.setting.PreorderTimeSettingActivity", false);
        registry.a("", "", "/preorder/date/setting", "com.sankuai.wme.order.setting.PreorderDateSettingActivity", false);
        // The path speaks of a comment report while the target is the order statistic
        // OrderDetailsActivity; the pairing rests on the strings alone, not on any likeness of
        // names.
        registry.a("", "", "/comment/report/detail", "com.sankuai.wme.order.statistic.OrderDetailsActivity", false);
        registry.a("", "", "/order/list/activity", "com.sankuai.wme.order.statistic.OrderListActivity", false);
        // The one entry pointing into the polling package.
        registry.a("", "", "/polling/log", "com.sankuai.wme.polling.log.PollingLogActivity", false);
        // Printer entries follow. This path sits under /modules/setting, yet its target lives in
        // the printer package.
        registry.a("", "", "/modules/setting/GprsValidateCodeActivity", "com.sankuai.wme.printer.GprsValidateCodeActivity", false);
        registry.a("", "", "/printer/setting", "com.sankuai.wme.printer.PrintSettingActivity", false);
        // An order-ticket path whose target is PreViewActivity in the printer package.
        registry.a("", "", "/order/ticket/preview", "com.sankuai.wme.printer.PreViewActivity", false);
        registry.a("", "", "/printer/setting/waimai", "com.sankuai.wme.printer.PrintSettingWaiMaiActivity", false);
        registry.a("", "", "/print/scan", "com.sankuai.wme.printer.GprsCaptureActivity", false);
        registry.a("", "", "/bind/btprinter", "com.sankuai.wme.printer.bt.BtBondActivity", false);
        // Delivery map entries: "/knb/map" points at the area MapActivity, not at the logistic map
        // two lines below.
        registry.a("", "", "/knb/map", "com.sankuai.wme.delivery.map.area.MapActivity", false);
        registry.a("", "", "/shop/location", "com.sankuai.wme.delivery.map.shopLocation.ShopLocationActivity", false);
        registry.a("", "", "/meituanwaimaibusiness/modules/delivery/map/logisticMap/LogisticMapActivity", "com.sankuai.wme.delivery.map.logisticMap.LogisticMapActivity", false);
        // The last three return to order classes outside the find, today, setting and statistic
        // subpackages above.
        registry.a("", "", "/order/promote/setting", "com.sankuai.wme.order.view.proceed.recommend.orderPromote.OrderPromoteSettingActivity", false);
        registry.a("", "", "/rateExplanationVideoPlay", "com.sankuai.wme.order.fee.FeeRateVideoActivity", false);
        // The final entry; a new pair would be added in the same form, with two empty strings
        // first and false last.
        registry.a("", "", "/order/main/guide/study", "com.sankuai.wme.order.guide.StudyGuideActivity", false);
    }
}
