/*
 * Confirm handler for a cancel dialog. It reports 1 through the control binder, then sends
 * cancelLogistics for the order. Its reply goes to $13$1, which later reports 2 on success with
 * data or 3 on error.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderLogisticsApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

public final class OrderLogisticsViewBinder$13 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder this$0;
    public final Order val$order;

    public OrderLogisticsViewBinder$13(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$order = order;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        OrderLogisticsViewBinder.getControlBinderN(this.this$0).onItemExpanded(1);
        // The request's first argument is ObjectIdentity.identityOf applied to the binder's
        // context from getContextS.
        OrderLogisticsApi.cancelLogistics(ObjectIdentity.identityOf(OrderLogisticsViewBinder.getContextS(this.this$0)), this.val$order, new OrderLogisticsViewBinder$13$1(this));
    }
}
