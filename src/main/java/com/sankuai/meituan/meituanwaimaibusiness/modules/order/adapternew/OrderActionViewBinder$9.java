/*
 * Click listener that starts group printing for the order's view_id through
 * GroupPrintTask.printWithCallback. It hands over a new OrderActionViewBinder$9$1, which reads
 * this listener's order and holder to update the label and log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.printer.group.GroupPrintTask;

public final class OrderActionViewBinder$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final Context context;
    /**
     * The order and holder are read by OrderActionViewBinder$9$1 through this$1, so they must stay
     * assigned for as long as printing can call back.
     */
    public final Order order;
    public final OrderActionViewBinder.ViewHolder holder;

    public OrderActionViewBinder$9(OrderActionViewBinder orderActionViewBinder, final Context context, final Order order, final OrderActionViewBinder.ViewHolder holder) {
        this.this$0 = orderActionViewBinder;
        this.context = context;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        // Each click makes a new callback object; the id is passed as a string, e.g. 456 becomes
        // "456".
        GroupPrintTask.printWithCallback(this.context, String.valueOf(this.order.view_id), new OrderActionViewBinder$9$1(this));
    }
}
