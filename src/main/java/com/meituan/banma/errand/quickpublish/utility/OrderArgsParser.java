package com.meituan.banma.errand.quickpublish.utility;

import org.json.JSONObject;

import java.util.Map;

/**
 * Answers the order editor page's request for its form (paotuib.getQuickOrderDetail): the page names the order
 * by "orderId" (or "billId") and gets back the order handed over by QuickPublishUtils.navigateOrderEdit, or an
 * empty object when there is none.
 */
public final class OrderArgsParser {

    private OrderArgsParser() {
    }

    public static JSONObject parse(JSONObject args) {
        if (args == null) {
            return new JSONObject();
        }
        String orderId = args.optString(QuickPublishUtils.KEY_ORDER_ID, args.optString("billId", null));
        Map<String, Object> order = orderId == null ? null : QuickPublishUtils.getOrder(orderId);
        return order == null ? new JSONObject() : new JSONObject(order);
    }
}
