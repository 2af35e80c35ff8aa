/*
 * Click listener that starts loading the status history of the captured logistics record for the
 * captured order; unlike most listeners in this set it sends no tab report first.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

public final class OrderLogisticsViewBinder$25 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final Context context;
    public final OrderLogistics logistics;
    public final Order order;

    public OrderLogisticsViewBinder$25(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, OrderLogistics orderLogistics, Order order) {
        this.binder = orderLogisticsViewBinder;
        this.context = context;
        this.logistics = orderLogistics;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast throws ClassCastException if the Context is not an Activity, and logistics must
        // be non-null because its id is read; String.valueOf turns the id into text.
        OrderLogisticsViewBinder.loadOrderStatusHistory(this.binder, (Activity) this.context, String.valueOf(this.logistics.id), this.order);
    }
}
