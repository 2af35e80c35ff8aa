/*
 * On click, reports the binder's view type to the order tab and records a delivery-comment track.
 * It then loads the status history for the order's logistics record.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

public final class OrderLogisticsViewBinder$10 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final OrderLogistics val$logistics;
    public final Order val$order;
    public final OrderLogisticsViewBinder this$0;

    public OrderLogisticsViewBinder$10(
            OrderLogisticsViewBinder orderLogisticsViewBinder,
            Context context,
            OrderLogistics orderLogistics,
            Order order) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$context = context;
        this.val$logistics = orderLogistics;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderBinderUtil.reportOrderTab(this.val$context, OrderLogisticsViewBinder.getViewType(this.this$0), "", "");
        OrderLogisticsViewBinder.trackDeliveryComment(this.this$0);
        // The stored context is cast to Activity, so this listener must be built with an Activity
        // context or the click throws ClassCastException. The logistics id is passed as text, so
        // an id of 88 becomes "88".
        OrderLogisticsViewBinder.loadOrderStatusHistory(this.this$0, (Activity) this.val$context, String.valueOf(this.val$logistics.id), this.val$order);
    }
}
