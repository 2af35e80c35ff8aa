/*
 * Callback for order updates and for pressure changes that pair an order with a pressure item and
 * a flag.
 */
package com.sankuai.meituan.retail.card2.logistics;

import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.wme.orderapi.bean.Order;

public interface OrderPressureListener {

    void onOrderChanged(Order order);

    void onPressureChanged(Order order, OrderPressureResponse.PressureItem pressureItem, boolean flag);
}
