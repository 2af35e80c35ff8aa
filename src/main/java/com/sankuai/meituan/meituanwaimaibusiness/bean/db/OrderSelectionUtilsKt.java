package com.sankuai.meituan.meituanwaimaibusiness.bean.db;

/**
 * Where clauses on the Orders table used by OrderDbUtils. The new order and logistics clauses
 * are joined into larger where strings run without bind arguments, so they hold only numeric
 * literals; the day clauses use placeholders filled from the matching args methods.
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
     * Orders of one day (MMdd) in one status; args from {@link #dayStatusArgs}.
     */
    public static String buildDayStatusSelection(String day, int orderStatus) {
        return "order_day = ? and order_status = ?";
    }

    public static String[] dayStatusArgs(String day, int orderStatus) {
        return new String[]{day, String.valueOf(orderStatus)};
    }

    /**
     * Orders of one day (MMdd) in one status and of one type; args from
     * {@link #dayStatusTypeArgs}.
     */
    public static String buildDayStatusTypeSelection(String day, int orderStatus, int orderType) {
        return "order_day = ? and order_status = ? and orderType = ?";
    }

    public static String[] dayStatusTypeArgs(String day, int orderStatus, int orderType) {
        return new String[]{day, String.valueOf(orderStatus), String.valueOf(orderType)};
    }
}
