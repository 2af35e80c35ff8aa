/*
 * Static checks that decide, from an Order's unionDelivery and orderLogistics data plus
 * store-level flags from PoiLicenseHelper, whether union dispatch is pushed, available or
 * refundable, and which push type applies. Every method returns false or 0 for a null order or a
 * missing unionDelivery. getDispatchPushType prefers a value cached in OrderCodeCache under the
 * order's view_id over the order's default, and isUnionDispatchRefundable builds on that result.
 */
package com.sankuai.meituan.retail.card.footer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.logistics.OrderCodeCache;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class UnionDeliveryHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9058580651968086906L);
    }

    public static boolean isUnionDispatchPushed(Order order) {
        boolean z;
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "30a43f450cd6cec8572b9404e42b49cc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "30a43f450cd6cec8572b9404e42b49cc")).booleanValue();
        } else if (order == null || order.unionDelivery == null) {
            return false;
        } else {
            // True only when the push type is 501 and the store passes isDessertPoi;
            // orderLogistics is not consulted here.
            if (order.unionDelivery.deliveryPushType != 501 || !PoiLicenseHelper.isDessertPoi()) {
                z = false;
            } else {
                z = true;
            }
            return z;
        }
    }

    public static boolean isUnionDispatchAvailable(Order order) {
        boolean z = true;
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dbbeef23530067a5162be102a9a9bee0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dbbeef23530067a5162be102a9a9bee0")).booleanValue();
        } else if (order == null || order.orderLogistics == null || order.unionDelivery == null) {
            return false;
        } else {
            // status is an Integer and intValue() unboxes it, so a null status throws
            // NullPointerException. z stays true only for a status of -1.
            if (order.orderLogistics.status.intValue() != -1) {
                z = false;
            }
            // All four conditions must hold: dessert store, status -1, supportUnionDispatcher
            // equal to 1, and delivery enabled.
            if (!PoiLicenseHelper.isDessertPoi() || !z || order.unionDelivery.supportUnionDispatcher != 1 || !PoiLicenseHelper.isDeliveryEnabled()) {
                return false;
            }
            return true;
        }
    }

    public static int getDispatchPushType(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8e3d3768795d1d27d9127d319fcda095", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8e3d3768795d1d27d9127d319fcda095")).intValue();
        } else if (order == null || order.unionDelivery == null) {
            return 0;
        } else {
            // Orders without supportUnionDispatcher equal to 1 always get 0, whatever is cached.
            if (order.unionDelivery.supportUnionDispatcher == 1) {
                // a cached push type wins over the order's default one
                int orderCode = OrderCodeCache.getOrderCode(order.view_id);
                // A cached value of 0 is treated as no entry. For example, a cache result of 0
                // with defaultPushType 501 returns 501, while any non-zero cached value is
                // returned as is.
                if (orderCode == 0) {
                    orderCode = order.unionDelivery.defaultPushType;
                }
                return orderCode;
            }
            return 0;
        }
    }

    public static boolean isUnionDispatchRefundable(Order order) {
        boolean z = true;
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c418bdaec8c3ef4633a9f615b222eab3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c418bdaec8c3ef4633a9f615b222eab3")).booleanValue();
        } else if (order == null || order.orderLogistics == null || order.unionDelivery == null) {
            return false;
        } else {
            if (order.orderLogistics.status.intValue() != -1) {
                z = false;
            }
            // Uses the same dessert-store and status -1 checks as isUnionDispatchAvailable. In
            // place of the delivery-enabled flag, it requires the resolved push type, cache first,
            // to be 501.
            if (!PoiLicenseHelper.isDessertPoi() || !z || getDispatchPushType(order) != 501 || order.unionDelivery.supportUnionDispatcher != 1) {
                return false;
            }
            return true;
        }
    }
}
