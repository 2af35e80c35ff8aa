/*
 * Opens the retail logistics-input dialog for the order, provided OrderApi.getRetail returns an
 * implementation.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.IRetail;

public final class OrderLogisticsViewBinder$18 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Order val$order;
    public final OrderLogisticsViewBinder this$0;

    public OrderLogisticsViewBinder$18(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IRetail retail = OrderApi.getRetail();
        // When getRetail returns null, the click does nothing. The dialog uses the binder's
        // context from getContextT, not the clicked view's context.
        if (retail != null) {
            retail.showLogisticsInputDialog(OrderLogisticsViewBinder.getContextT(this.this$0), this.val$order);
        }
    }
}
