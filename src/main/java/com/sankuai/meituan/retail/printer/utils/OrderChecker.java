/*
 * Static predicates that classify an Order for printing by reading its fields: logistics service
 * code, pay type, pickup mode, status range and extension flags. The checks are independent of
 * each other, except that isFoodAmountSettled combines isSelfPickup and isPrePay with an amount
 * comparison.
 */
package com.sankuai.meituan.retail.printer.utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderChecker {

    public static final int LOGISTICS_SERVICE_1040 = 1040;
    public static final int LOGISTICS_SERVICE_4015 = 4015;

    public static final int PICK_TYPE_SELF_DELIVERY = 1;

    static {
        Paladin.record(3756442267024566216L);
    }

    public static boolean isLogistics1040(Order order) {
        return order.logisticsService == LOGISTICS_SERVICE_1040;
    }

    public static boolean isLogistics4015(Order order) {
        return order.logisticsService == LOGISTICS_SERVICE_4015;
    }

    public static boolean isPrePay(Order order) {
        return order.wm_order_pay_type == 2;
    }

    public static boolean isSelfPickup(Order order) {
        return order.pickType == PICK_TYPE_SELF_DELIVERY;
    }

    public static boolean isAppleCloudOrder(Order order) {
        // Guards both order and commonExtendAttr against null, unlike the other checks, which
        // dereference order directly.
        return order != null && order.commonExtendAttr != null && order.commonExtendAttr.appleCloudOrder;
    }

    public static boolean isFoodAmountSettled(Order order, boolean firstPrint) {
        // True only on a reprint (firstPrint false) of a prepaid self-pickup order whose
        // settleAmount equals foodAmount by equals; a null charge block or a null settleAmount
        // yields false.
        return isSelfPickup(order) && isPrePay(order) && !firstPrint
                && (order.orderChargeBusiness != null
                && order.orderChargeBusiness.settleAmount != null
                && order.orderChargeBusiness.settleAmount.equals(order.orderChargeBusiness.foodAmount));
    }

    public static boolean isScanCodeDeliver(Order order) {
        return order.scanCodeDeliver == 1;
    }

    public static boolean isSelfPickupInProgress(Order order) {
        // The status must be strictly between 3 and 8, so statuses 4 to 7 pass and statuses 3 and
        // 8 do not.
        return order.pickType == PICK_TYPE_SELF_DELIVERY
                && order.order_status > 3
                && order.order_status < 8;
    }

    public static boolean isGovernmentVoucher(Order order) {
        // When extension attributes are absent, the order is treated as having no voucher.
        if (order.commonExtendAttr == null) {
            return false;
        }
        return order.commonExtendAttr.governmentVoucher;
    }
}
