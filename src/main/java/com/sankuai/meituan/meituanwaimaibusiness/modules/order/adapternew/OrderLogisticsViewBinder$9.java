/*
 * Click listener that reports the tap and opens the /order/riderLocation route with the order's
 * view_id as the orderId parameter. It then records the click through trackRiderLocationClick.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsViewBinder$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final Context context;
    public final Order order;

    public OrderLogisticsViewBinder$9(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, Order order) {
        this.binder = orderLogisticsViewBinder;
        this.context = context;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderBinderUtil.reportOrderTab(this.context, OrderLogisticsViewBinder.getViewType(this.binder), "", "");
        // String concatenation turns view_id into the text the route parameter takes; the route
        // opens from the getContextK value, not the captured context.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/order/riderLocation").appendParam("orderId", "" + this.order.view_id).open(OrderLogisticsViewBinder.getContextK(this.binder));
        // Tracking comes after the open call, so it runs only if opening the route returns
        // normally.
        OrderLogisticsViewBinder.trackRiderLocationClick(this.binder);
    }
}
