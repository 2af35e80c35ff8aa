/*
 * Click handler of the cancel-delivery button: it logs a track event, records the cancel action as
 * started and hands the card, context and order to OrderLogisticsCard.confirmCancelDelivery.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.wme.order.OrderActionRecorder;
import com.sankuai.wme.orderapi.bean.Order;

final class CancelDeliveryListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderLogisticsCard host;
    private final Order order;
    private final Context context;

    CancelDeliveryListener(OrderLogisticsCard host, Order order, Context context) {
        this.host = host;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_vcb3tz3g_mc", order);
        // true marks the start; CancelDeliveryCallback records the same key with false when a
        // result comes back.
        OrderActionRecorder.getInstance().record("retail_cancel_delivery", true);
        OrderLogisticsCard.confirmCancelDelivery(host, context, order);
    }
}
