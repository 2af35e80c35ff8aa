package com.sankuai.wme.order;

import com.sankuai.wme.order.horn.OrderHornManager;

/**
 * Switches of the order screens read from the order horn config.
 */
public final class OrderConfig {

    private OrderConfig() {
    }

    /** Whether the to-be-processed order tabs are shown: on unless the loaded config turns them off. */
    public static boolean isOrderTodayEnabled() {
        com.sankuai.wme.order.horn.OrderConfig config = OrderHornManager.getOrderConfig();
        return config == null || config.orderTodayEnabled;
    }
}
