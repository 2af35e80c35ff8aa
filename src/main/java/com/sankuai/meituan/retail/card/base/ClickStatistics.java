package com.sankuai.meituan.retail.card.base;

import android.content.Context;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Click reports of the retail order cards. The single-code methods send the element code as a
 * click event; the order methods go through {@link OrderTrackReporter}.
 */
public final class ClickStatistics {

    private ClickStatistics() {
    }

    public static void reportClick(String bid) {
        AnalyticsHelper.createBuilder(bid).sendClick();
    }

    public static void report(String bid) {
        reportClick(bid);
    }

    public static void logClick(String bid) {
        reportClick(bid);
    }

    public static void sendClick(String bid) {
        reportClick(bid);
    }

    /**
     * Click on an order card entry; pageName picks the page code as in OrderTrackReporter.
     */
    public static void reportOrderClick(Context context, Order order, String pageName) {
        OrderTrackReporter.reportOrderEntryClick(context, order, pageName);
    }

    public static void sendOrderClick(Context context, Order order, String pageName) {
        reportOrderClick(context, order, pageName);
    }

    /**
     * The food detail dialog was opened from the card on the page pageSource.
     */
    public static void reportFoodDetail(Order order, String pageSource) {
        AnalyticsHelper.createBuilder(pageSource, "b_shangou_online_e_2x16v7k9_mc")
                .addParam("order_id", order == null ? "" : String.valueOf(order.view_id))
                .sendView();
    }
}
