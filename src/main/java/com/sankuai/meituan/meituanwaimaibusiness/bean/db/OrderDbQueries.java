package com.sankuai.meituan.meituanwaimaibusiness.bean.db;

import java.util.Locale;

/**
 * Selections on the Orders table used by the order filters as a coarse database pre-selection;
 * the filters apply their exact rules in memory afterwards. The order repository joins the
 * selections of all filters into one where clause run without bind arguments, so the values here
 * are numbers only, formatted as numeric literals.
 */
public final class OrderDbQueries {

    private OrderDbQueries() {
    }

    public static final class Query {
        public final String selection;

        Query(String selection) {
            this.selection = selection;
        }
    }

    /**
     * Orders that may need logistics: confirmed (status 4) and paid, and either pre-orders
     * (delivery_btime set) or placed at or after cutoffSeconds. deliveryType is 6 when the poi has
     * its own or third-party delivery and 2 otherwise; the per-type logistics_status rules are
     * applied in memory, so both types select the same rows here.
     */
    public static Query logisticsQuery(long cutoffSeconds, int deliveryType) {
        return new Query(String.format(Locale.US,
                "order_status = %d and (pay_status in (%d, %d) or wm_order_pay_type = %d) and (delivery_btime > %d or customer_order_time >= %d)",
                4, 3, 7, 1, 0, cutoffSeconds));
    }

    /**
     * Orders whose logistics are flagged abnormal.
     */
    public static Query abnormalLogisticsQuery() {
        return new Query(String.format(Locale.US, "isLogisticsAbnormal = %d", 1));
    }

    /**
     * Orders in after-sale: refunded (pay_status 5) or with a part refund applied for.
     */
    public static Query needRefundQuery() {
        return new Query(String.format(Locale.US, "pay_status = %d or isPartRefundApply = %d", 5, 1));
    }
}
