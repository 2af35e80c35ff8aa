/*
 * Opens two MTF pages for an order, logistics evaluation and logistics abnormality reporting. Each
 * method builds a route on the shared PageContext instance through MemoryGcHook.createRoute,
 * attaches the order's fields as parameters and opens it with the caller's Context. The two
 * methods share no state and may be called in any order.
 */
package com.sankuai.meituan.retail.workbench2.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * 订单物流测评 & 物流异常跳转路由.
 *
 * <p>包含物流测评 MTF 页面打开、物流异常 MTF 页面打开。
 */
public final class OrderLogisticsNavigator {

    public static void openLogisticsComment(Context context, @NonNull Order order) {
        String riderName = "";
        String riderID = "";
        // Rider name and ID are filled in only when a dispatcher exists with a non-empty name and
        // a non-null ID. Otherwise both stay as empty strings, so the page always receives the two
        // keys.
        if (order.orderLogistics != null && order.orderLogistics.dispatcher != null
                && !TextUtils.isEmpty(order.orderLogistics.dispatcher.name)
                && order.orderLogistics.dispatcher.dispatcherId != null) {
            riderName = order.orderLogistics.dispatcher.name;
            riderID = String.valueOf(order.orderLogistics.dispatcher.dispatcherId);
        }
        // dispatch_order_id falls back to "0" when orderLogistics is null, and blockRider is sent
        // as the integer 1 or 0. The whole Order object is passed alongside the flattened fields.
        MemoryGcHook.createRoute(PageContext.getInstance(),
                        "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_logistics_comment&flap_entry=RetailLogisticsCommentPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                .put("order_id", String.valueOf(order.view_id))
                .put("dispatch_order_id", String.valueOf(order.orderLogistics != null ? order.orderLogistics.dispatchOrderId : 0L))
                .put("order", order)
                .put("riderName", riderName)
                .put("riderID", riderID)
                .putInt("showBlacklist", order.blockRider ? 1 : 0)
                .open(context);
    }

    public static void openLogisticsReport(Context context, @NonNull Order order) {
        // The report page receives only the order's view id, as a string.
        MemoryGcHook.createRoute(PageContext.getInstance(),
                        "itakeawaybiz://app.example/mtf?mtf_page=retail/logistics/report")
                .put("orderViewId", String.valueOf(order.view_id))
                .open(context);
    }
}
