/*
 * Click listener for the logisticLastUse button. It logs the tap and, when the order carries a
 * lastUse distributor, passes that distributor to the binder's onDistributorSelected with the
 * getControlBinderF value and the holder. It then logs the choice.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.Logger2;

public final class OrderLogisticsViewBinder$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final OrderLogisticsViewBinder.ViewHolder holder;
    public final Order order;
    public final Context context;
    public final String source;

    public OrderLogisticsViewBinder$4(OrderLogisticsViewBinder orderLogisticsViewBinder, OrderLogisticsViewBinder.ViewHolder viewHolder, Order order, Context context, String str) {
        this.binder = orderLogisticsViewBinder;
        this.holder = viewHolder;
        this.order = order;
        this.context = context;
        this.source = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // holder.logisticLastUse is read before the order checks, so a null holder fails here even
        // when the order is null.
        Logger2.logInfo("OrderLogisticsViewBinder", "logisticLastUse onclick " + this.holder.logisticLastUse.getText());
        if (this.order != null && this.order.orderLogistics != null) {
            OrderLogistics.Distributor distributor = this.order.orderLogistics.lastUse;
            // A null order, logistics record or lastUse leaves the tap with only the first log
            // line.
            if (distributor != null) {
                OrderLogisticsViewBinder orderLogisticsViewBinder = this.binder;
                orderLogisticsViewBinder.onDistributorSelected(this.context, this.order, this.source, OrderLogisticsViewBinder.getControlBinderF(orderLogisticsViewBinder), this.holder, distributor);
                // Logged after selection, with the button text read at that point.
                Logger2.logInfo("OrderLogisticsViewBinder", "logisticLastUse onclick chooseDistributor:" + distributor.toString() + " order_id: " + this.order.view_id + " show: " + this.holder.logisticLastUse.getText());
            }
        }
    }
}
