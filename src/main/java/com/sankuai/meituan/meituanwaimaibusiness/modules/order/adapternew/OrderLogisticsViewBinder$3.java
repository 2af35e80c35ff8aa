/*
 * Click listener for the deliveryView2 button. It logs the tap and takes the distributor at index
 * 1 of the order's distributor list. It hands that distributor to the binder's
 * onDistributorSelected with the getControlBinderE value and the holder, then logs the choice.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.Logger2;

import java.util.List;

public final class OrderLogisticsViewBinder$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final OrderLogisticsViewBinder.ViewHolder holder;
    public final Order order;
    public final Context context;
    public final String source;

    public OrderLogisticsViewBinder$3(OrderLogisticsViewBinder orderLogisticsViewBinder, OrderLogisticsViewBinder.ViewHolder viewHolder, Order order, Context context, String str) {
        this.binder = orderLogisticsViewBinder;
        this.holder = viewHolder;
        this.order = order;
        this.context = context;
        this.source = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This log reads holder.deliveryView2 before any null check, so the holder must be set.
        Logger2.logInfo("OrderLogisticsViewBinder", "deliveryView2 onclick " + this.holder.deliveryView2.getText());
        if (this.order != null && this.order.orderLogistics != null) {
            List<OrderLogistics.Distributor> list = this.order.orderLogistics.distributorList;
            // Index 1 is the second entry: with three distributors the second is chosen. A null
            // list, or a list of zero or one, leaves the tap with only the first log line.
            if (list != null && list.size() > 1) {
                OrderLogistics.Distributor distributor = list.get(1);
                if (distributor != null) {
                    OrderLogisticsViewBinder orderLogisticsViewBinder = this.binder;
                    orderLogisticsViewBinder.onDistributorSelected(this.context, this.order, this.source, OrderLogisticsViewBinder.getControlBinderE(orderLogisticsViewBinder), this.holder, distributor);
                    // Logged after selection, so the text shown is whatever deliveryView2 holds
                    // once onDistributorSelected returns.
                    Logger2.logInfo("OrderLogisticsViewBinder", "deliveryView2 onclick chooseDistributor:" + distributor.toString() + " order_id: " + this.order.view_id + " show: " + this.holder.deliveryView2.getText());
                }
            }
        }
    }
}
