/*
 * Orders Order objects by the text DateUtils2.formatTime produces for customer_order_time, with
 * order_num ascending as the tie-break when the formatted times are equal. loadFoodDoneOrders
 * sorts with it before filtering.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.Comparator;

public final class PrepareFoodUtils$1 implements Comparator<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int compare(Order order, Order other) {
        if (PatchProxy.isSupport(new Object[]{order, other}, this, changeQuickRedirect, false, "2b158f34bdb40e168cac1b49ff06c946", 4611686018427387904L, new Class[]{Order.class, Order.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{order, other}, this, changeQuickRedirect, false, "2b158f34bdb40e168cac1b49ff06c946", new Class[]{Order.class, Order.class}, Integer.TYPE)).intValue();
        }
        // Both times are formatted first, so orders whose raw times differ but format the same
        // count as equal and go to the tie-break.
        String orderTime = DateUtils2.formatTime(order.customer_order_time);
        String otherTime = DateUtils2.formatTime(other.customer_order_time);
        // Ties use the order_num difference: for numbers 12 and 7 it gives 5, so order 7 sorts
        // first. Different times compare by String.compareTo on the formatted text.
        return orderTime.equals(otherTime) ? order.order_num - other.order_num : orderTime.compareTo(otherTime);
    }
}
