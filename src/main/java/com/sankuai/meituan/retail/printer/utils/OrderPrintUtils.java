package com.sankuai.meituan.retail.printer.utils;

import android.text.TextUtils;

import com.sankuai.wme.orderapi.bean.Order;

/**
 * Order checks the retail order card asks before showing fees, logistics and the prepare tip.
 * Every check reads order fields directly, so a null order throws NullPointerException.
 */
public final class OrderPrintUtils {

    private OrderPrintUtils() {
    }

    /**
     * The settlement names a platform service fee, so the commission row is the platform usage fee.
     */
    public static boolean isPlatformUsageFeeOrder(Order order) {
        return order.orderChargeBusiness != null
                && !TextUtils.isEmpty(order.orderChargeBusiness.platformServiceFeeName);
    }

    /**
     * Self-pickup orders are special: they have no delivery, so delivery rules skip them.
     */
    public static boolean isSpecialOrder(Order order) {
        return OrderChecker.isSelfPickup(order);
    }

    /**
     * No delivery can be called for a self-pickup order.
     */
    public static boolean isLogisticDisabled(Order order) {
        return OrderChecker.isSelfPickup(order);
    }

    /**
     * The order's receipt has not been printed yet.
     */
    public static boolean needPrint(Order order) {
        return order.printTimes == 0;
    }
}
