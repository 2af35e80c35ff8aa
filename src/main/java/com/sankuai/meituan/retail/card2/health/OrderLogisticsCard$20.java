/*
 * View click handler that starts SelfLogisticsDialog's confirm-send flow for one order, using the
 * context and order captured when the listener was built.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsCard$20 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard outer;
    /**
     * The context the dialog is shown in is captured at construction together with the order, so a
     * click always acts on the order the view was bound to at that time.
     */
    public final Context val$context;
    public final Order val$order;


    public OrderLogisticsCard$20(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        this.outer = orderLogisticsCard;
        this.val$context = context;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A fresh SelfLogisticsDialog is created on every click, and no dialog instance is kept
        // between clicks.
        new SelfLogisticsDialog().showConfirmSendDialog(this.val$context, this.val$order);
    }
}
