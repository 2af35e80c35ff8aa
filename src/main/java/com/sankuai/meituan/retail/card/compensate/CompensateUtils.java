package com.sankuai.meituan.retail.card.compensate;

import com.sankuai.wme.orderapi.logistics.OrderLogistics;

/**
 * Rider-state checks of an order's logistics used by the retail logistics card to decide whether
 * the rider can be contacted or the delivery cancelled. A null logistics matches none of them.
 */
public final class CompensateUtils {

    private CompensateUtils() {
    }

    /**
     * The server allows cancelling the current dispatch.
     */
    public static boolean isCancelable(OrderLogistics logistics) {
        return logistics != null && logistics.dispatchCancelAllow;
    }

    /**
     * Status 10: a rider accepted the order.
     */
    public static boolean isRiderAccepted(OrderLogistics logistics) {
        return logistics != null && logistics.status != null && logistics.status == 10;
    }

    /**
     * Status 15: the rider arrived at the store.
     */
    public static boolean isRiderArrived(OrderLogistics logistics) {
        return logistics != null && logistics.status != null && logistics.status == 15;
    }

    /**
     * Status 20: the rider picked the goods up.
     */
    public static boolean isRiderFetched(OrderLogistics logistics) {
        return logistics != null && logistics.status != null && logistics.status == 20;
    }
}
