/*
 * Click handler for one entry in the binder's distributor dialog. It logs the chosen distributor
 * and order, calls sendLogisticsByDistributorType with this entry, then closes itemsDialog if it
 * is showing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;

public final class OrderLogisticsViewBinder$21 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final OrderLogistics.Distributor val$distributor;
    public final OrderLogisticsViewBinder.ViewHolder val$holder;
    public final Order val$order;
    public final String val$type;
    public final ViewBinderCallback val$viewBinderCallback;
    public final OrderLogisticsViewBinder this$0;

    public OrderLogisticsViewBinder$21(
            OrderLogisticsViewBinder orderLogisticsViewBinder,
            OrderLogistics.Distributor distributor,
            Order order,
            Context context,
            String str,
            ViewBinderCallback viewBinderCallback,
            OrderLogisticsViewBinder.ViewHolder viewHolder) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$distributor = distributor;
        this.val$order = order;
        this.val$context = context;
        this.val$type = str;
        this.val$viewBinderCallback = viewBinderCallback;
        this.val$holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The distributor and order are dereferenced here, so both must be non-null when the
        // listener is built.
        AppLogger.logInfo(
                "OrderLogisticsViewBinder",
                new StringBuilder()
                        .append("itemClicker onclick chooseDistributor:")
                        .append(this.val$distributor.toString())
                        .append(" order_id: ")
                        .append(this.val$order.view_id)
                        .toString());
        // The send call runs before the dismiss, so itemsDialog is still open while
        // sendLogisticsByDistributorType executes.
        this.this$0.sendLogisticsByDistributorType(
                this.val$context,
                this.val$order,
                this.val$type,
                this.val$viewBinderCallback,
                this.val$holder,
                this.val$distributor);
        // The condition reduces to itemsDialog != null && itemsDialog.isShowing(). A dialog that
        // was never created or is already closed is left alone.
        if (!(this.this$0.itemsDialog == null || !this.this$0.itemsDialog.isShowing())) {
            this.this$0.itemsDialog.dismiss();
        }
    }
}
