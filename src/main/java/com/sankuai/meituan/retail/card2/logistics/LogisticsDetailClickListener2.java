package com.sankuai.meituan.retail.card2.logistics;

import android.view.View;

import com.sankuai.wme.orderapi.bean.Order;

final class LogisticsDetailClickListener2 implements View.OnClickListener {

    private final OrderLogisticsCard orderCard;

    private final Order order;

    LogisticsDetailClickListener2(OrderLogisticsCard orderCard, Order order) {
        this.orderCard = orderCard;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // remindTimer.listener is read from the card at click time, next to the order fixed at
        // construction.
        OrderLogisticsCard.urgeRider(v, this.order, this.orderCard.remindTimer.listener);
    }
}
