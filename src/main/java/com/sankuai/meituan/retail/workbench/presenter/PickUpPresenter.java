package com.sankuai.meituan.retail.workbench.presenter;

import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Presenter of the pick-up order page (RetailOrderPickUpFragment): the same orders as the newer
 * workbench's pick-up page (OrderPagingPresenter) -- paid, order status 4, logistics status below 20,
 * newest first, without the orders whose food is done.
 */
public class PickUpPresenter extends OrderDbPresenter {

    @Override
    protected OrderQueries.OrderQuery getQuery() {
        OrderQueries.OrderQuery orderQuery = new OrderQueries.OrderQuery();
        orderQuery.where = "pay_status = 3 and order_status = 4 and logistics_status < 20";
        orderQuery.orderBy = " order_num desc limit " + (pageIndex * 20);
        return orderQuery;
    }

    @Override
    protected ArrayList<Order> filterOrders(ArrayList<Order> orders) {
        if (orders != null) {
            Iterator<Order> it = orders.iterator();
            while (it.hasNext()) {
                Order order = it.next();
                if (order == null || (order.foodDoneInfo != null && order.foodDoneInfo.isfoodDone())) {
                    it.remove();
                }
            }
        }
        return orders;
    }
}
