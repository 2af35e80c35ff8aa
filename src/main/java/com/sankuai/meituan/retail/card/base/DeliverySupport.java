/*
 * Answers delivery questions about the current store by reading the Delivery object from
 * PoiManager's PoiInfo and passing its code to LogisticsStatusHelper checks. getCurrentDelivery is
 * the shared lookup, and every code-based check returns false when there is no PoiInfo or no
 * Delivery. canSendNewLogistics combines an order's logistics status, the platform-delivery check
 * and a retail store flag from RestaurantManager.
 */
package com.sankuai.meituan.retail.card.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

public final class DeliverySupport {
    /**
     * Robust patch hook: when PatchProxy.isSupport reports a patch for a method, that method
     * returns the patched result from accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2510679277340663373L);
    }

    /**
     * 获取当前店铺的配送信息
     *
     * @return Delivery
     */
    private static Delivery getCurrentDelivery() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            return poiInfo.getDelivery();
        }
        return null;
    }

    /**
     * 当前店铺是否有配送信息
     *
     * @return boolean
     */
    private static boolean hasDelivery() {
        return getCurrentDelivery() != null;
    }

    /**
     * 当前店铺是否支持配送
     *
     * @return boolean
     */
    public static boolean isAnyDeliverySupported() {
        // The merchant check runs first and short-circuits, so the platform check runs only when
        // it is false; each check fetches the PoiInfo again.
        return isMerchantDelivery() || isPlatformDelivery();
    }

    /**
     * 是否支持平台配送
     *
     * @return boolean
     */
    public static boolean isPlatformDelivery() {
        Delivery delivery = getCurrentDelivery();
        if (delivery == null) {
            return false;
        }
        return LogisticsStatusHelper.isCancelledCode(delivery.code);
    }

    /**
     * 当前店铺是否支持商家配送
     *
     * @return boolean
     */
    public static boolean isMerchantDelivery() {
        Delivery delivery = getCurrentDelivery();
        if (delivery == null) {
            return false;
        }
        return LogisticsStatusHelper.isRejectedCode(delivery.code);
    }

    public static boolean isLogisticsSupported() {
        // When a patch is installed, its boolean result is returned and the local Delivery lookup
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "208faf5893e0a1c7d028e3a13af103df", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "208faf5893e0a1c7d028e3a13af103df");
        }
        Delivery delivery = getCurrentDelivery();
        if (delivery == null) {
            return false;
        }
        return LogisticsStatusHelper.isTerminalCode(delivery.code);
    }

    /**
     * All four conditions must hold. For example, status 100 or -1 passes the first gate only if
     * the store also passes isPlatformDelivery and has the retail new-send flag set; any other
     * status, such as 0, returns false.
     */
    public static boolean canSendNewLogistics(OrderLogistics logistics) {
        if (PatchProxy.isSupport(new Object[]{logistics}, null, changeQuickRedirect, true, "f3171165b5f9295cc168e7157fa78ad2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{logistics}, null, changeQuickRedirect, true, "f3171165b5f9295cc168e7157fa78ad2");
        }
        if (logistics == null) return false;
        if (100 != logistics.status && -1 != logistics.status) return false;
        if (!isPlatformDelivery()) return false;
        // getRetailPoiInfo() is dereferenced without a null check, so it must return a value
        // whenever this line is reached.
        if (!RestaurantManager.getRetailPoiInfo().isNewSendLogistics()) return false;
        return true;
    }


}
