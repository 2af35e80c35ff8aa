package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.sankuai.wme.utils.AppLogger;

/**
 * Per-order trace lines of the new order flow, logged under the same "新订单到达" + order id tag
 * the polling code uses, so one order's steps can be followed in the log.
 */
public final class OrderLogUtil {

    private OrderLogUtil() {
    }

    public static void logOrderHaveData(long orderViewId, String type, String message) {
        AppLogger.logInfo("新订单到达" + orderViewId, type + ": " + message);
    }
}
