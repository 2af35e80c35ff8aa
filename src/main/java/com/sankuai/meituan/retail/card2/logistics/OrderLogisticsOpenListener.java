/*
 * Click handler that reports a page-view event for the order. When the order has logistics with a
 * dispatcher and the host context is a BaseActivity, it then loads rider privacy data through
 * LogisticsPrivacyHelper.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.view.View;

import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.logistics.LogisticsPrivacyHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;

final class OrderLogisticsOpenListener implements View.OnClickListener {

    private final OrderLogisticsCard orderCard;

    private final Order order;

    private final Context hostContext;

    OrderLogisticsOpenListener(OrderLogisticsCard orderCard, Order order, Context hostContext) {
        this.orderCard = orderCard;
        this.order = order;
        this.hostContext = hostContext;
    }

    @Override
    public final void onClick(View v) {
        // The event is sent before the checks, so it is recorded even when nothing else happens.
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_dksxgmlc_mc", this.order);
        if (this.order.orderLogistics != null && this.order.orderLogistics.dispatcher != null) {
            Context context = this.hostContext;
            // Any other kind of context skips the load without notice.
            if (context instanceof BaseActivity) {
                LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) context, this.order);
            }
        }
    }
}
