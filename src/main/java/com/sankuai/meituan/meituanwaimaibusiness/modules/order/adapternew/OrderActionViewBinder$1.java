/*
 * Dialog button listener that prints an order once the user confirms. A click fetches the print
 * service from OrderApi and, when one exists, prints the captured order with an
 * OrderActionViewBinder$1$1 callback. That callback routes the result back to the captured
 * ViewBinderCallback.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;

public final class OrderActionViewBinder$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final Context val$context;
    public final Order val$order;
    public final ViewBinderCallback val$callback;

    public OrderActionViewBinder$1(OrderActionViewBinder this$02, Context context, Order order, ViewBinderCallback viewBinderCallback) {
        this.this$0 = this$02;
        this.val$context = context;
        this.val$order = order;
        this.val$callback = viewBinderCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IPrint print = OrderApi.getPrint();
        // With no print service, nothing is printed and the callback is not called, so the caller
        // gets no result for this click.
        if (print != null) {
            print.printOrderWithCallback(this.val$context, this.val$order, new OrderActionViewBinder$1$1(this));
        }
    }
}
