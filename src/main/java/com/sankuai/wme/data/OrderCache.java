package com.sankuai.wme.data;

import com.sankuai.wme.orderapi.bean.Order;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory order lists, one per key. A fragment's key comes from its order type (getKey);
 * IMOrderAdapterManager counts the orders held under a key.
 */
public final class OrderCache {
    private static final OrderCache INSTANCE = new OrderCache();

    private final Map<String, List<Order>> orders = new HashMap<>();

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<Order> getOrders(String key) {
        return orders.get(key);
    }

    public String getKey(int orderType) {
        return String.valueOf(orderType);
    }
}
