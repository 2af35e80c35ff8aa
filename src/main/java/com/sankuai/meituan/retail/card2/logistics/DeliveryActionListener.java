/*
 * Click handler that passes the card, context and order to OrderLogisticsCard.openAddFee.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

final class DeliveryActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderLogisticsCard host;

    private final Context context;
    private final Order order;

    DeliveryActionListener(OrderLogisticsCard host, Context context, Order order) {
        this.host = host;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // Holds no logic of its own; the card's static method carries out the add-fee action.
        OrderLogisticsCard.openAddFee(host, context, order);
    }
}
