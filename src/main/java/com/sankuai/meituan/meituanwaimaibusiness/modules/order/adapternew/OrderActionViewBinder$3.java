/*
 * Click listener for the print button. It reports the tab and tracks the click. It prints at once
 * when the order has no delivery time set or that time falls on the server's current day.
 * Otherwise it passes the formatted time and callback to showExpectedDeliveryDialog. Printing goes
 * through OrderApi's print service with an OrderActionViewBinder$3$1 callback.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;

public final class OrderActionViewBinder$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final Context val$context;
    public final Order val$order;
    public final ViewBinderCallback val$callback;

    public OrderActionViewBinder$3(OrderActionViewBinder this$02, Context context, Order order, ViewBinderCallback viewBinderCallback) {
        this.this$0 = this$02;
        this.val$context = context;
        this.val$order = order;
        this.val$callback = viewBinderCallback;
    }

    @Override
    public final void onClick(View v) {
        // Reporting and tracking happen on every click, before the date check, so they are
        // recorded even when the dialog is shown instead.
        OrderBinderUtil.reportOrderTab(this.val$context, OrderActionViewBinder.getListType(this.this$0), "", "");
        OrderActionViewBinder.trackPrintClick(this.this$0, this.val$context, this.val$order, OrderActionViewBinder.getCancelReason(this.this$0));
        // Orders booked for another day ask for confirmation before printing
        if (this.val$order.delivery_btime <= 0 || TimeUtil2.isSameDayAsServer(this.val$order.delivery_btime * 1000)) {
            // A delivery_btime of 0 or below prints at once, while a positive value such as 1500
            // is checked as 1500000. The callback gets 1 before the print service is looked up, so
            // it is called even when no service exists.
            this.val$callback.onActionPerformed(1);
            IPrint print = OrderApi.getPrint();
            if (print != null) {
                print.printOrderWithCallback(this.val$context, this.val$order, new OrderActionViewBinder$3$1(this));
                return;
            }
            return;
        }
        OrderActionViewBinder.showExpectedDeliveryDialog(this.this$0, this.val$context, this.val$order, this.val$order.delivery_btime_fmt, this.val$callback);
    }
}
