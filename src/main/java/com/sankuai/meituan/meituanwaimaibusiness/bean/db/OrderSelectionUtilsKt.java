package com.sankuai.meituan.meituanwaimaibusiness.bean.db;

import com.sankuai.meituan.retail.workbench2.common.OrderQueries;

/**
 * Where clauses on the Orders table used by OrderDbUtils, all run without bind arguments. The new
 * order and logistics clauses hold only numeric literals; the day clauses are OrderQueries' own,
 * by the same filter codes as the order lists.
 */
public final class OrderSelectionUtilsKt {

    private static final OrderSelectionUtilsKt INSTANCE = new OrderSelectionUtilsKt();

    /**
     * New (status 2) and receipted (status 3) orders, as Order.isNewOrder counts them.
     */
    public final String newOrderSelection = "order_status in (2, 3)";

    private OrderSelectionUtilsKt() {
    }

    public static OrderSelectionUtilsKt getInstance() {
        return INSTANCE;
    }

    /**
     * Confirmed orders (status 4) that are paid, which are the ones waiting for logistics.
     */
    public static String logisticsSelection() {
        return "order_status = 4 and (pay_status in (3, 7) or wm_order_pay_type = 1)";
    }

    /**
     * Orders of one day (MMdd) under one filter code, as the order lists filter them.
     */
    public static String buildDayStatusSelection(String day, int orderStatus) {
        return OrderQueries.dayQuery(day, orderStatus).where;
    }

    /**
     * Orders of one day (MMdd) in one status code and of one pay type, as the order centre
     * filters them.
     */
    public static String buildDayStatusTypeSelection(String day, int orderStatus, int orderType) {
        return OrderQueries.dayQueryWithPayType(day, orderStatus, orderType).where;
    }
}
