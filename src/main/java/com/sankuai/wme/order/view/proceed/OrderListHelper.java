package com.sankuai.wme.order.view.proceed;

import com.sankuai.wme.orderapi.bean.Order;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Prepares the orders of a list before its adapter shows them: tags each order with the list's
 * order type and sorts them by order time.
 */
public final class OrderListHelper {

    private OrderListHelper() {
    }

    /**
     * Sorts the orders in place, oldest order first, and tags each with the given display mode as
     * its order type, which the rows are bound by. A null list is left alone.
     */
    public static void process(List<Order> orders, int displayMode) {
        if (orders == null) {
            return;
        }
        Collections.sort(orders, new OrderComparator());
        setOrderType(orders, displayMode);
    }

    /** Sets orderType on every order of the list. */
    public static void setOrderType(List<Order> orders, int orderType) {
        if (orders == null) {
            return;
        }
        for (Order order : orders) {
            if (order != null) {
                order.orderType = orderType;
            }
        }
    }

    /** Orders by the time the customer placed them, oldest first. */
    public static class OrderComparator implements Comparator<Order> {
        @Override
        public int compare(Order order1, Order order2) {
            return Long.compare(order1.customer_order_time, order2.customer_order_time);
        }
    }
}
