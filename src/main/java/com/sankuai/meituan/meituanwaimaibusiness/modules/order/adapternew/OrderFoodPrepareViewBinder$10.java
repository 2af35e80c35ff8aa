/*
 * Dialog button listener that, on any press, asks the enclosing binder to send the prepare request
 * for the order and row holder it captured at construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderFoodPrepareViewBinder$10 implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final OrderFoodPrepareViewBinder binder;
    public final OrderFoodPrepareViewBinder.ViewHolder holder;
    public final Order order;

    public OrderFoodPrepareViewBinder$10(OrderFoodPrepareViewBinder binder, OrderFoodPrepareViewBinder.ViewHolder holder, Order order) {
       this.binder = binder;
       this.holder = holder;
       this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every button wired to this listener triggers the same
        // request with the captured holder and order.
        this.binder.requestPrepareOrder(this.holder, this.order);
    }
}
