/*
 * Supplies one fixed table of retail routes: when init is called with a j handler, it calls
 * handler.a once per entry, in source order, each time passing two empty strings, a path that
 * begins with "/", the fully qualified name of the class for that path, and false. The entries
 * cover order, refund, logistics, preorder, pass-order, order-detail and delivery screens. The
 * class keeps no state of its own. Its name appears as a string among the IUriAnnotationInit
 * entries in class a, so renaming the class means editing that string too.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.j;

/**
 * Only the implicit no-argument constructor exists, so code that creates this class from its name
 * string can do so without arguments.
 */
public class UriRouter_RouterUri_c175ab0dc156f06e018f340bf8b12968 implements IUriAnnotationInit {
  /**
   * The type comes from the Robust library; as a static field it starts as null and one value is
   * shared by every use of the class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The annotation makes the compiler reject this method if IUriAnnotationInit stops declaring
     * an init that takes a j.
     */
    @Override
  public void init(j handler) {
    // Targets are given as strings rather than class literals, so the compiler does not catch a
    // misspelled or moved class.
    handler.a("", "", "/retail/order/poiRateCheck", "com.sankuai.meituan.retail.order.modules.order.rate.RetailRateInfoActivity", false);
    handler.a("", "", "/retail/order/refund/rejectReason", "com.sankuai.meituan.retail.order.modules.order.refund.RetailRejectRefundReasonActivity", false);
    handler.a("", "", "/retail/order/ordermap", "com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailOrderDeliveryMapActivity", false);
    handler.a("", "", "/retail/knb/map", "com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailMapActivity", false);
    // This is in the same logistics.view package as the two entries above but is a separate class,
    // so only the path tells these map screens apart.
    handler.a("", "", "/retail/order/order_map_for_flutter", "com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailOrderDeliveryMapActivityForFlutter", false);
    handler.a("", "", "/retail/edit/logistics", "com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailEditLogisticsActivity", false);
    handler.a("", "", "/retail/order/dynamicPrice", "com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailLogisticsDynamicPriceActivity", false);
    handler.a("", "", "/retail/deliveryManager", "com.sankuai.meituan.retail.order.modules.order.logistics.view.RetailDeliveryManageActivity", false);
    // This entry and the next both point into the autoaccept package, one in its view subpackage
    // and one directly in it.
    handler.a("", "", "/retail/order/setting", "com.sankuai.meituan.retail.order.modules.order.autoaccept.view.RetailOrderSettingActivity", false);
    handler.a("", "", "/retail/autoacceptsettings", "com.sankuai.meituan.retail.order.modules.order.autoaccept.RetailAutoAcceptOrderSettingActivity", false);
    // These three paths share the prefix "/retail/pre/order/setting", but each is its own literal
    // entry with its own class; the longer paths are not built from the shorter one.
    handler.a("", "", "/retail/pre/order/setting", "com.sankuai.meituan.retail.order.modules.order.preorder.view.PreorderSettingActivity", false);
    handler.a("", "", "/retail/pre/order/setting/time", "com.sankuai.meituan.retail.order.modules.order.preorder.view.PreorderTimeSettingActivity", false);
    handler.a("", "", "/retail/pre/order/setting/date", "com.sankuai.meituan.retail.order.modules.order.preorder.view.PreorderDateSettingActivity", false);
    handler.a("", "", "/retail/order/refundByWeight", "com.sankuai.meituan.retail.order.modules.order.refundbyweight.RetailRefundByWeightActivity", false);
    handler.a("", "", "/retail/passOrder/detail", "com.sankuai.meituan.retail.order.modules.pass.view.PassDetailActivity", false);
    // "/retail/passOrder" comes after its longer sibling "/retail/passOrder/detail"; each is
    // simply one call in the sequence.
    handler.a("", "", "/retail/passOrder", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderActivity", false);
    handler.a("", "", "/retail/passOrder/setting", "com.sankuai.meituan.retail.order.modules.pass.view.PassOrderSettingActivity", false);
    // This path and the next name the same class, RetailOrderDetailsActivity2, so two paths lead
    // to one class and a rename has to edit both strings.
    handler.a("", "", "/retail/order/detail_new", "com.sankuai.meituan.retail.workbench2.view.RetailOrderDetailsActivity2", false);
    handler.a("", "", "/retail/order/detail", "com.sankuai.meituan.retail.workbench2.view.RetailOrderDetailsActivity2", false);
    handler.a("", "", "/retail/order/search", "com.sankuai.meituan.retail.workbench2.view.RetailSearchOrderActivity2", false);
    handler.a("", "", "/retail/order/history", "com.sankuai.meituan.retail.workbench2.view.RetailHistoryOrderActivity", false);
    handler.a("", "", "/retail/test", "com.sankuai.meituan.retail.workbench2.test.RetailTestPageActivity", false);
    handler.a("", "", "/retail/im/history/order", "com.sankuai.meituan.retail.im.view.IMHistoryOrderActivity", false);
    handler.a("", "", "/retail/order/cycle_buy_refund", "com.sankuai.meituan.retail.card2.cycle.view.CycleBuyRefundActivity", false);
    handler.a("", "", "/retail/order/reportLogistics", "com.sankuai.meituan.retail.card.prepare.LogisticExceptionActivity", false);
    // The path ends in "LogisticsCommentActivity" while the class is
    // RetailLogisticsCommentActivity, so paths are not derived from class names and each path
    // string stands on its own.
    handler.a("", "", "/retail/delivery/LogisticsCommentActivity", "com.sankuai.meituan.retail.card.logistics.RetailLogisticsCommentActivity", false);
    // "newLogisticMap" leads to the V2 class, and "logisticMap" on the next line leads to the
    // class without that suffix.
    handler.a("", "", "/retail/delivery/newLogisticMap", "com.sankuai.meituan.retail.card.logistics.RetailLogisticMapActivityV2", false);
    handler.a("", "", "/retail/delivery/logisticMap", "com.sankuai.meituan.retail.card.logistics.RetailLogisticMapActivity", false);
    handler.a("", "", "/retail/delivery/CancelLogisticsReasonsActivity", "com.sankuai.meituan.retail.card.logistics.RetailCancelLogisticsReasonsActivity", false);
    handler.a("", "", "/retail/delivery/LogisticsFeeActivity", "com.sankuai.meituan.retail.card.logistics.RetailLogisticsFeeActivity", false);
    handler.a("", "", "/retail/order/compensate", "com.sankuai.meituan.retail.card.compensate.RetailFoodCompensateActivity", false);
    handler.a("", "", "/retail/order/cancel", "com.sankuai.meituan.retail.card.footer.RetailCancelOrderActivity", false);
    handler.a("", "", "/retail/order/partrefund", "com.sankuai.meituan.retail.card.footer.RetailPartRefundActivity", false);
  }
}
