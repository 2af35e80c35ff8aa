/*
 * Receiver for order events: a refresh, per-id deletion or status change, a result, a batch of
 * orders, and completion.
 */
package com.sankuai.meituan.retail.workbench2.common;

import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public interface OrderCallback {

    void onRefresh();

    void onDeleteById(long id);

    void onStatusChange(long id, String msg);

    void onResult(Object orderVo);

    void onOrders(List<Order> orders);

    void onFinish();
}
