/*
 * Passes a second fixed table of path and class-name pairs to a handler through its a method, one
 * call per pair in source order. The target classes come from IM, order, printer, polling and
 * delivery packages. Just as in the retail table, the patch proxy is consulted first with its own
 * string key; if it takes the call, init returns before any pair is sent. Unlike the retail table,
 * the paths here do not share one leading segment: some start with /im, others with /order, with a
 * longer module-style prefix, or with a single word.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

/**
 * Holds no instance state. Whether the 46 pairs are replayed into a handler depends only on
 * whether a patch is installed.
 */
public class UriRouter_RouterUri_86ab14db7f1f61a9ff8d0d1b2663e4aa implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(j handler) {
        Object[] args = {handler};
        // Reads the static field once, so the check and the dispatch both see one reference.
        ChangeQuickRedirect changeQuickRedirect = UriRouter_RouterUri_86ab14db7f1f61a9ff8d0d1b2663e4aa.changeQuickRedirect;
        // Hand the call over to a hot-fix patch when one is installed
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a175e4662509ab4b8cd28e76b5dd1c88", 4611686018427387904L)) {
            // This key string differs from the one in the retail table, so each init can be
            // patched on its own. The check and the dispatch here must keep passing the same key
            // as each other.
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a175e4662509ab4b8cd28e76b5dd1c88");
            // Stops here after a patched run, so the pairs below are not sent on top of it.
            return;
        }
        // Every call in this method passes two empty strings first and false last, with the path
        // third and the class name fourth as a string literal. A renamed target class still
        // compiles but leaves its entry holding the old name.
        handler.a("", "", "/im/right/IMRightCenterActivity", "com.sankuai.wme.im.right.IMRightCenterActivity", false);
        handler.a("", "", "/im/setting/IMNickNameSettingActivity", "com.sankuai.wme.im.setting.IMNickNameSettingActivity", false);
        handler.a("", "", "/im/setting/IMSettingActivity", "com.sankuai.wme.im.setting.page.IMSettingActivity", false);
        handler.a("", "", "/im/bd/entry/setting", "com.sankuai.wme.im.setting.IMBdEntryNickNameSettingActivity", false);
        handler.a("", "", "/im/setting/IMSettingVoiceActivity", "com.sankuai.wme.im.setting.page.IMSettingVoiceActivity", false);
        handler.a("", "", "/im/edit/quick/reply", "com.sankuai.wme.im.chat.detail.IMEditQuickReplyActivity", false);
        handler.a("", "", "/im/transfer/IMMessageTransferActivity", "com.sankuai.wme.im.chat.detail.IMMessageTransferActivity", false);
        handler.a("", "", "/orderScanDelivery", "com.sankuai.wme.order.scan.OrderScanDeliveryActivity", false);
        handler.a("", "", "/comment/report/detail", "com.sankuai.wme.order.statistic.OrderDetailsActivity", false);
        handler.a("", "", "/order/list/activity", "com.sankuai.wme.order.statistic.OrderListActivity", false);
        handler.a("", "", "/order/setting", "com.sankuai.wme.order.setting.OrderSettingActivity", false);
        handler.a("", "", "/autoacceptsettings", "com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity", false);
        handler.a("", "", "/pre/order/setting", "com.sankuai.wme.order.setting.PreorderSettingActivity", false);
        handler.a("", "", "/preorder/date/setting", "com.sankuai.wme.order.setting.PreorderDateSettingActivity", false);
        handler.a("", "", "/preorder/time/setting", "com.sankuai.wme.order.setting.PreorderTimeSettingActivity", false);
        // This path and the next one carry the same SearchOrderActivity name. The new-UI search
        // path and the plain search path differ only in the third argument.
        handler.a("", "", "/order/search/new/ui", "com.sankuai.wme.order.find.search.SearchOrderActivity", false);
        handler.a("", "", "/order/search", "com.sankuai.wme.order.find.search.SearchOrderActivity", false);
        handler.a("", "", "/preorder", "com.sankuai.wme.order.find.pre.PreOrderActivity", false);
        // Long module-style paths like this one sit next to short ones such as /refund/log, even
        // for classes in the same today order package. Neither a path's depth nor its prefix shows
        // which package its class is in.
        handler.a("", "", "/meituanwaimaibusiness/modules/order/partrefund/PartRefundActivity", "com.sankuai.wme.order.today.partrefund.PartRefundActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/order/RejectReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.RejectReasonActivity", false);
        handler.a("", "", "/order/cancel/operation", "com.sankuai.wme.order.today.partrefund.reject.OrderCancelOperationActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/order/CancelReasonActivity", "com.sankuai.wme.order.today.partrefund.reject.CancelReasonActivity", false);
        handler.a("", "", "/customer/order/list", "com.sankuai.wme.order.today.customer.CustomerOrderListActivity", false);
        handler.a("", "", "/refund/log", "com.sankuai.wme.order.today.refund.RefundLogActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/order/FoodCompensateActivity", "com.sankuai.wme.order.today.compensate.FoodCompensateActivity", false);
        handler.a("", "", "/compensate/record", "com.sankuai.wme.order.today.compensate.OrderCompensateLogListActivity", false);
        handler.a("", "", "/remind/order/record", "com.sankuai.wme.order.today.remind.ReminderListActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/responsiblelist", "com.sankuai.wme.order.today.responsibility.ResponsibleListActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/order/ApplyResponsibleActivity", "com.sankuai.wme.order.today.responsibility.ApplyResponsibleActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/CancelLogisticsReasonsActivity", "com.sankuai.wme.order.today.logistic.CancelLogisticsReasonsActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity", "com.sankuai.wme.order.today.logistic.LogisticsCommentActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/report/LogisticExceptionActivity", "com.sankuai.wme.order.today.logistic.report.LogisticExceptionActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/dispatch/fee/LogisticsFeeActivity", "com.sankuai.wme.order.today.logistic.fee.LogisticsFeeActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/order/ordermap", "com.sankuai.wme.order.today.map.ordermap.OrderDeliveryMapActivity", false);
        handler.a("", "", "/polling/log", "com.sankuai.wme.polling.log.PollingLogActivity", false);
        handler.a("", "", "/order/ticket/preview", "com.sankuai.wme.printer.PreViewActivity", false);
        handler.a("", "", "/printer/setting/waimai", "com.sankuai.wme.printer.PrintSettingWaiMaiActivity", false);
        handler.a("", "", "/setting/qrscan/gprs/capture", "com.sankuai.wme.printer.GprsCaptureActivity", false);
        handler.a("", "", "/printer/setting", "com.sankuai.wme.printer.PrintSettingActivity", false);
        handler.a("", "", "/bind/btprinter", "com.sankuai.wme.printer.bt.BtBondActivity", false);
        handler.a("", "", "/modules/setting/GprsValidateCodeActivity", "com.sankuai.wme.printer.GprsValidateCodeActivity", false);
        // This path and its class package share no segment, as is true of several entries here.
        // Any rename has to be found through the class string alone.
        handler.a("", "", "/knb/map", "com.sankuai.wme.delivery.map.area.MapActivity", false);
        handler.a("", "", "/shop/location", "com.sankuai.wme.delivery.map.shopLocation.ShopLocationActivity", false);
        handler.a("", "", "/meituanwaimaibusiness/modules/delivery/map/logisticMap/LogisticMapActivity", "com.sankuai.wme.delivery.map.logisticMap.LogisticMapActivity", false);
        handler.a("", "", "/expand/hide/hint", "com.sankuai.wme.order.view.proceed.hint.ExpandOrHideOrderHintActivity", false);
        // This is the last of the 46 calls. init returns after it with no value, so whatever comes
        // of the pairs is left to the handler's a method.
        handler.a("", "", "/order/main/guide/study", "com.sankuai.wme.order.guide.StudyGuideActivity", false);
    }
}
