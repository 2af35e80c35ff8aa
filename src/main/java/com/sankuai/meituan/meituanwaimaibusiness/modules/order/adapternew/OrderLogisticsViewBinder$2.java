/*
 * Click handler for deliveryView1. It takes the order's first distributor and passes it to
 * onDistributorSelected, together with the holder and the callback from getControlBinderC. The
 * button text is logged before any check and again after a distributor has been handled.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class OrderLogisticsViewBinder$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final OrderLogisticsViewBinder.ViewHolder val$holder;
    public final Order val$order;
    public final String val$type;
    public final OrderLogisticsViewBinder this$0;

    public OrderLogisticsViewBinder$2(
            OrderLogisticsViewBinder orderLogisticsViewBinder,
            OrderLogisticsViewBinder.ViewHolder viewHolder,
            Order order,
            Context context,
            String str) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$holder = viewHolder;
        this.val$order = order;
        this.val$context = context;
        this.val$type = str;
    }

    @Override
    public final void onClick(View view) {
        // This first log runs on every click, even when the guards below stop the selection.
        AppLogger.logInfo(
                "OrderLogisticsViewBinder",
                new StringBuilder()
                        .append("deliveryView1 onclick ")
                        .append(this.val$holder.deliveryView1.getText())
                        .toString());
        // Each guard exits quietly. A null order, null orderLogistics, a null or empty
        // distributorList, or a null first entry leaves only the first log line.
        if (this.val$order != null && this.val$order.orderLogistics != null) {
            List<OrderLogistics.Distributor> list = this.val$order.orderLogistics.distributorList;
            if (list != null && list.size() > 0) {
                // Only index 0 is used. With distributors [A, B], A is selected and B is never
                // reached from this button.
                OrderLogistics.Distributor distributor = list.get(0);
                if (distributor != null) {
                    this.this$0.onDistributorSelected(
                            this.val$context,
                            this.val$order,
                            this.val$type,
                            OrderLogisticsViewBinder.getControlBinderC(this.this$0),
                            this.val$holder,
                            distributor);
                    // This is logged after onDistributorSelected, so the button text printed is
                    // whatever it is after that call. It may differ from the text in the first
                    // log.
                    AppLogger.logInfo(
                            "OrderLogisticsViewBinder",
                            new StringBuilder()
                                    .append("deliveryView1 onclick chooseDistributor:")
                                    .append(distributor.toString())
                                    .append(" order_id: ")
                                    .append(this.val$order.view_id)
                                    .append(" show: ")
                                    .append(this.val$holder.deliveryView1.getText())
                                    .toString());
                }
            }
        }
    }
}
