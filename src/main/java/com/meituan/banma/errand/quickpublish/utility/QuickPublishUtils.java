package com.meituan.banma.errand.quickpublish.utility;

import android.app.Activity;

import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.model.OrderEditor;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands an order that a platform page captured (EShopModule.sendQuickOrderInfo) to the order editor: the order's
 * fields are kept by its id until the editor's page asks for them (GetQuickOrderDetailHandler).
 */
public final class QuickPublishUtils {
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_ORDER_INFO = "orderInfo";

    private static final Map<String, Map<String, Object>> ORDERS = new HashMap<>();

    private QuickPublishUtils() {
    }

    public static void navigateOrderEdit(int platform, String orderId, Map<String, Object> orderInfo) {
        Map<String, Object> order = new HashMap<>();
        order.put(KEY_PLATFORM, platform);
        order.put(KEY_ORDER_ID, orderId);
        order.put(KEY_ORDER_INFO, orderInfo);
        synchronized (ORDERS) {
            ORDERS.put(orderId, order);
        }
        Activity activity = AppContext.getCurrentActivity();
        OrderEditor.startEdit(activity, orderId, null);
    }

    /** The order handed over under this id (platform, orderId and orderInfo), or null. */
    public static Map<String, Object> getOrder(String orderId) {
        synchronized (ORDERS) {
            return ORDERS.get(orderId);
        }
    }
}
