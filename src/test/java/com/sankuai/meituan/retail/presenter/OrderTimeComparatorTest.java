package com.sankuai.meituan.retail.presenter;

import static org.junit.Assert.assertEquals;

import com.sankuai.wme.orderapi.bean.Order;

import org.junit.Test;

/** The IM chat's order list, sorted newest customer_order_time first to pick the title's order. */
public class OrderTimeComparatorTest {

    @Test
    public void twoOrdersPlacedAtTheSameTimeCompareEqualBothWays() {
        Order a = new Order();
        Order b = new Order();
        a.customer_order_time = 1700000000L;
        b.customer_order_time = 1700000000L;
        OrderTimeComparator comparator = new OrderTimeComparator(null);
        // Without the mend both calls return -1, which breaks the Comparator contract.
        assertEquals("0 0", comparator.compare(a, b) + " " + comparator.compare(b, a));
    }
}
