/*
 * Answers questions about an order's union delivery for a dessert store, returning false, or 0,
 * when the order or its unionDelivery is null. Most checks combine PoiLicenseHelper store flags
 * with fields of order.unionDelivery, and the dispatch checks also need an orderLogistics status
 * of -1. getDeliveryPushType resolves the effective push type, preferring the choice cached in
 * DeliveryTypeCache over the server default, and isUnionDispatchActive builds on it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.TextResources;

public final class UnionDeliveryHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6188445121147569251L);
    }

    public static boolean isUnionDispatchable(Order order) {
        if (order == null || order.orderLogistics == null || order.unionDelivery == null) {
            return false;
        }
        // Only status -1 counts as active; any other status makes the order not dispatchable.
        boolean isActiveStatus = -1 == order.orderLogistics.status.intValue();
        // Unlike isUnionDispatchActive, this requires delivery to be enabled for the store but
        // ignores which push type is selected.
        return PoiLicenseHelper.isDessertPoi() && isActiveStatus && order.unionDelivery.supportUnionDispatcher == 1 && PoiLicenseHelper.isDeliveryEnabled();
    }

    public static boolean isUnionDeliveryType(Order order) {
        if (order == null || order.unionDelivery == null) {
            return false;
        }
        // Reads the server's deliveryPushType directly and ignores any choice cached in
        // DeliveryTypeCache; getDeliveryPushType is the method that uses the cache.
        return order.unionDelivery.deliveryPushType == 501 && PoiLicenseHelper.isDessertPoi();
    }

    public static boolean isUnionDeliveryName(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c56c3dd98a49ec58d34da8f5bc6e0348", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c56c3dd98a49ec58d34da8f5bc6e0348")).booleanValue();
        } else if (order == null || order.unionDelivery == null) {
            return false;
        } else {
            // Matches by comparing logisticsName with a localized string resource, so the result
            // depends on the server sending exactly that display name.
            return TextResources.getString(R.string.union_delivery_name).equals(order.unionDelivery.logisticsName) && PoiLicenseHelper.isDessertPoi();
        }
    }

    private static boolean canSwitchToUnionDelivery(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "346b267395b9a6521937b628f480c77d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "346b267395b9a6521937b628f480c77d")).booleanValue();
        } else if (order == null || order.unionDelivery == null) {
            return false;
        } else {
            boolean isActiveStatus = -1 == order.orderLogistics.status.intValue();
            return PoiLicenseHelper.isDessertPoi() && order.isCanChangeSelfLogistics() && !PoiLicenseHelper.isDeliveryEnabled() && order.unionDelivery.supportUnionDispatcher == 1 && isActiveStatus;
        }
    }

    public static boolean isUnionDispatchActive(Order order) {
        if (order == null || order.orderLogistics == null || order.unionDelivery == null) {
            return false;
        }
        boolean isActiveStatus = -1 == order.orderLogistics.status.intValue();
        // Uses the effective type from getDeliveryPushType, so a cached 501 selection makes this
        // true even while the server's defaultPushType differs.
        return PoiLicenseHelper.isDessertPoi() && isActiveStatus && getDeliveryPushType(order) == 501 && order.unionDelivery.supportUnionDispatcher == 1;
    }

    public static int getDeliveryPushType(Order order) {
        if (order == null || order.unionDelivery == null) {
            return 0;
        }
        if (order.unionDelivery.supportUnionDispatcher != 1) {
            return 0;
        }
        // Example: with supportUnionDispatcher 1, defaultPushType 4 and nothing cached, the result
        // is 4; after 501 is committed for this view id, it is 501. Without union dispatcher
        // support the method returned 0 above, whatever the cache holds.
        int pushType = DeliveryTypeCache.getDeliveryType(order.view_id);
        return pushType == 0 ? order.unionDelivery.defaultPushType : pushType;
    }
}
