/*
 * Click handler that opens the logistics report for the order captured at construction, leaving
 * all navigation to OrderLogisticsNavigator.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsCard$22 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final Order val$order;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$22(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        this.outer = orderLogisticsCard;
        this.val$context = context;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The captured context is passed rather than view.getContext(), so navigation starts from
        // the context the listener was built with.
        OrderLogisticsNavigator.openLogisticsReport(this.val$context, this.val$order);
    }
}
