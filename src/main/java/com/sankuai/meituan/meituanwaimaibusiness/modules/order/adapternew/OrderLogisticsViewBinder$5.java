/*
 * Click listener for the logisticChooseOther button: for a non-null order it logs the tap with the
 * button text and order id. It then opens the binder's distributor dialog with the source, the
 * getControlBinderG value and the holder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.Logger2;

public final class OrderLogisticsViewBinder$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final Order order;
    public final OrderLogisticsViewBinder.ViewHolder holder;
    public final Context context;
    public final String source;

    public OrderLogisticsViewBinder$5(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order, OrderLogisticsViewBinder.ViewHolder viewHolder, Context context, String str) {
        this.binder = orderLogisticsViewBinder;
        this.order = order;
        this.holder = viewHolder;
        this.context = context;
        this.source = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The holder is read only inside this check, so a null order skips every step, the log
        // included.
        if (this.order != null) {
            Logger2.logInfo("OrderLogisticsViewBinder", "logisticChooseOther onclick " + this.holder.logisticChooseOther.getText() + "order_id:" + this.order.view_id);
            OrderLogisticsViewBinder orderLogisticsViewBinder = this.binder;
            // No distributor is chosen in this listener; it only opens the dialog.
            OrderLogisticsViewBinder.showDistributorDialog(orderLogisticsViewBinder, this.context, this.order, this.source, OrderLogisticsViewBinder.getControlBinderG(orderLogisticsViewBinder), this.holder);
        }
    }
}
