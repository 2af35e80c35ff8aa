/*
 * Dialog button listener that hands the captured action string, context, view holder, order and
 * callback to OrderActionViewBinder.acceptAndPrintOrder. All six values are fixed when the
 * listener is built, so the dialog acts on the order and holder it was created for.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderActionViewBinder$16 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final String val$action;
    public final Context val$context;
    public final OrderActionViewBinder.ViewHolder val$holder;
    public final Order val$order;
    public final ViewBinderCallback val$callback;

    public OrderActionViewBinder$16(OrderActionViewBinder orderActionViewBinder, String str, Context context, OrderActionViewBinder.ViewHolder viewHolder, Order order, ViewBinderCallback viewBinderCallback) {
        this.this$0 = orderActionViewBinder;
        this.val$action = str;
        this.val$context = context;
        this.val$holder = viewHolder;
        this.val$order = order;
        this.val$callback = viewBinderCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored, so any button this listener is attached to
        // accepts and prints.
        OrderActionViewBinder.acceptAndPrintOrder(this.this$0, this.val$action, this.val$context, this.val$holder, this.val$order, this.val$callback);
    }
}
