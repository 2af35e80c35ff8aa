/*
 * Sorts orders newest first by customer_order_time; for times 100 and 200, compare returns a
 * positive value, so the 200 order goes first. Long.compare avoids the overflow that a subtraction
 * could hit.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.wme.orderapi.bean.Order;

import java.util.Comparator;

public final class OrderTimeComparator implements Comparator<Order> {
    private final IMChatPresenter presenter;

    public OrderTimeComparator(IMChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(Order o1, Order o2) {
        return compareOrderTime(o1, o2);
    }

    private int compareOrderTime(Order a, Order b) {
        return Long.compare(b.customer_order_time, a.customer_order_time);
    }
}
