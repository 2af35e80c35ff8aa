/*
 * Click listener for sending an order to delivery. It reports the tap and reloads the order's
 * logistics. Then it either runs the union dispatch action, whose callback re-binds the
 * union-delivery prompt, or calls sendLogistics with the binder's getControlBinderD value and the
 * holder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsViewBinder$28 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final Order order;
    public final Context context;
    public final OrderLogisticsViewBinder.ViewHolder holder;
    public final String source;

    public OrderLogisticsViewBinder$28(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order, Context context, OrderLogisticsViewBinder.ViewHolder viewHolder, String str) {
        this.binder = orderLogisticsViewBinder;
        this.order = order;
        this.context = context;
        this.holder = viewHolder;
        this.source = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only taps on orders whose order_status is 9 go unreported.
        if (this.order.order_status != 9) {
            OrderBinderUtil.reportOrderTab(this.context, OrderLogisticsViewBinder.getViewType(this.binder), "", "");
        }
        // Runs on every tap before either branch; unboxing status throws NullPointerException if
        // orderLogistics or its status is null.
        OrderLogisticsViewBinder.loadOrderLogistics(this.binder, this.order.view_id, this.order.orderLogistics.status.intValue());
        // Both tests must pass: a union-dispatchable order with a non-zero push type still takes
        // the sendLogistics path.
        if (UnionDeliveryHelper.isUnionDispatchable(this.order) && UnionDeliveryHelper.getDeliveryPushType(this.order) == 0) {
            OrderLogisticsViewBinder.dispatchOrderAction(this.binder, this.context, this.order, new OrderLogisticsViewBinder$28$1(this));
        } else {
            OrderLogisticsViewBinder.sendLogistics(this.context, this.order, this.source, OrderLogisticsViewBinder.getControlBinderD(this.binder), this.holder);
        }
    }
}
