/*
 * Click handler that passes the clicked view, the captured order and the host's adapter to
 * OrderLogisticsCard.showRushConfirmDialog.
 */
package com.sankuai.meituan.retail.card2.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsCard$35 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Order val$order;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$35(OrderLogisticsCard orderLogisticsCard, Order order) {
        this.outer = orderLogisticsCard;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter is read from outer.host at click time, not captured at construction.
        OrderLogisticsCard.showRushConfirmDialog(view, this.val$order, this.outer.host.adapter);
    }
}
