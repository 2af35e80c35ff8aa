package com.sankuai.meituan.meituanwaimaibusiness.bean.order;

import android.text.TextUtils;

import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Order time bookkeeping for the delivery dispatch request.
 */
public final class OrderTimeHelper {

    /**
     * Stores the local dispatch time ("HH:mm", e.g. "14:05") on the order and saves the order
     * through the order operations. Nothing is written when the time is empty or the order is null.
     */
    public static void recordDispatchTime(String time, Order order) {
        if (!TextUtils.isEmpty(time) && order != null) {
            order.distributed_time = time;
            OrderApi.getOrderOperations().acceptOrder(order);
        }
    }
}
