/*
 * Passes a long, fixed list of routes to a registry in one call. Each entry gives two empty
 * strings, a path, the fully qualified name of an activity and false. The paths cover IM settings,
 * order handling, a polling log, printers and delivery maps. When PatchProxy reports a patch for
 * a(), the whole list is replaced by one accessDispatch call.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j_2;

import pnf.this_.object.does.not.Exist;

public class UriRouter_RouterUri_cd41489bb9b9e5894344fcffce36a386 implements IUriAnnotationInit {

    /**
     * The constructor and a() both hand this static to PatchProxy before doing their own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UriRouter_RouterUri_cd41489bb9b9e5894344fcffce36a386() {
        // With no patch the constructor does nothing further; with one, accessDispatch does the
        // work instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2c2934611630c2c90b7a2d5da4f34a93", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2c2934611630c2c90b7a2d5da4f34a93", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public final void a(j_2 registry) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Negated check: the registrations below run only when no patch is present, and each entry
        // is passed in the order listed.
        if (!PatchProxy.isSupport(new Object[]{registry}, this, changeQuickRedirect, false,
                "fcfe8ae536e19fa0470cdae87f76619a", 4611686018427387904L, new Class[]{j_2.class},
                Void.TYPE)) {
            // IM entries. Targets are plain strings, so callers must use these exact paths and a
            // moved class breaks only at run time. Most of these paths end in the activity's
            // simple name, but /im/bd/entry/setting does not.
            registry.a("", "", "/im/transfer/IMMessageTransferActivity",
                    "com.sankuai.wme.im.chat.IMMessageTransferActivity", false);
            registry.a("", "", "/im/bd/entry/setting",
                    "com.sankuai.wme.im.setting.IMBdEntryNickNameSettingActivity", false);
            registry.a("", "", "/im/setting/IMNickNameSettingActivity",
                    "com.sankuai.wme.im.setting.IMNickNameSettingActivity", false);
            registry.a("", "", "/im/setting/IMSettingVoiceActivity",
                    "com.sankuai.wme.im.setting.IMSettingVoiceActivity", false);
            registry.a("", "", "/im/setting/IMSettingActivity",
                    "com.sankuai.wme.im.setting.IMSettingActivity", false);
            // Order entries run from here through /pre/order/setting. Path styles vary: some are
            // short, such as /preorder or /refund/log, and others carry a
            // /meituanwaimaibusiness/modules prefix, so a path cannot be worked out from its class
            // name.
            registry.a("", "", "/orderScanDelivery",
                    "com.sankuai.wme.order.scan.OrderScanDeliveryActivity", false);
            registry.a("", "", "/order/list/activity",
                    "com.sankuai.wme.order.statistic.OrderListActivity", false);
            // The path names a comment report detail, yet the target is OrderDetailsActivity.
            // Changing either string changes what this path opens.
            registry.a("", "", "/comment/report/detail",
                    "com.sankuai.wme.order.statistic.OrderDetailsActivity", false);
            registry.a("", "", "/remind/order/record",
                    "com.sankuai.wme.order.today.remind.ReminderListActivity", false);
            // Both reason activities sit in the partrefund.reject package, but their paths stay
            // directly under /modules/order with no partrefund segment.
            registry.a("", "", "/meituanwaimaibusiness/modules/order/RejectReasonActivity",
                    "com.sankuai.wme.order.today.partrefund.reject.RejectReasonActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/order/CancelReasonActivity",
                    "com.sankuai.wme.order.today.partrefund.reject.CancelReasonActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/order/partrefund/PartRefundActivity",
                    "com.sankuai.wme.order.today.partrefund.PartRefundActivity", false);
            registry.a("", "", "/customer/order/list",
                    "com.sankuai.wme.order.today.customer.CustomerOrderListActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/order/ordermap",
                    "com.sankuai.wme.order.today.map.ordermap.OrderDeliveryMapActivity", false);
            registry.a("", "", "/refund/log",
                    "com.sankuai.wme.order.today.refund.RefundLogActivity", false);
            // These logistics activities live in an order package, yet their paths sit under
            // /modules/delivery.
            registry.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity",
                    "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/delivery/report/LogisticExceptionActivity",
                    "com.sankuai.wme.order.today.logistic.report.LogisticExceptionActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity",
                    "com.sankuai.wme.order.today.logistic.fee.LogisticsFeeActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity",
                    "com.sankuai.wme.order.today.logistic.LogisticsCommentActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/order/ApplyResponsibleActivity",
                    "com.sankuai.wme.order.today.responsibility.ApplyResponsibleActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/responsiblelist",
                    "com.sankuai.wme.order.today.responsibility.ResponsibleListActivity", false);
            registry.a("", "", "/compensate/record",
                    "com.sankuai.wme.order.today.compensate.OrderCompensateLogListActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/order/FoodCompensateActivity",
                    "com.sankuai.wme.order.today.compensate.FoodCompensateActivity", false);
            registry.a("", "", "/preorder",
                    "com.sankuai.wme.order.find.pre.PreOrderActivity", false);
            registry.a("", "", "/order/search",
                    "com.sankuai.wme.order.find.search.SearchOrderActivity", false);
            registry.a("", "", "/order/setting",
                    "com.sankuai.wme.order.setting.OrderSettingActivity", false);
            registry.a("", "", "/autoacceptsettings",
                    "com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity", false);
            registry.a("", "", "/pre/order/setting",
                    "com.sankuai.wme.order.setting.PreorderSettingActivity", false);
            registry.a("", "", "/polling/log",
                    "com.sankuai.wme.polling.log.PollingLogActivity", false);
            // Printer entries. All five classes share the printer package, but their paths use
            // /setting, /modules/setting, /bind and /printer prefixes.
            registry.a("", "", "/setting/qrscan/gprs/capture",
                    "com.sankuai.wme.printer.GprsCaptureActivity", false);
            registry.a("", "", "/setting/print/preview",
                    "com.sankuai.wme.printer.PreViewActivity", false);
            registry.a("", "", "/modules/setting/GprsValidateCodeActivity",
                    "com.sankuai.wme.printer.GprsValidateCodeActivity", false);
            registry.a("", "", "/bind/btprinter",
                    "com.sankuai.wme.printer.bt.BtBondActivity", false);
            registry.a("", "", "/printer/setting",
                    "com.sankuai.wme.printer.PrintSettingActivity", false);
            // Map entries. /knb/map opens MapActivity in the delivery.map.area package.
            registry.a("", "", "/shop/location",
                    "com.sankuai.wme.delivery.map.shopLocation.ShopLocationActivity", false);
            registry.a("", "", "/knb/map",
                    "com.sankuai.wme.delivery.map.area.MapActivity", false);
            registry.a("", "", "/meituanwaimaibusiness/modules/delivery/map/logisticMap/LogisticMapActivity",
                    "com.sankuai.wme.delivery.map.logisticMap.LogisticMapActivity", false);
            // Returning here stops the patched dispatch below from also running after the
            // unpatched registrations.
            return;
        }
        // Reached only when a patch is present, in which case none of the registrations above run.
        PatchProxy.accessDispatch(new Object[]{registry}, this, changeQuickRedirect, false,
                "fcfe8ae536e19fa0470cdae87f76619a", new Class[]{j_2.class}, Void.TYPE);
    }
}
