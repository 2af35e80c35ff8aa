/*
 * Handles a tap on an order's cancel action by recording the tap with the order's view_id and then
 * passing the order and context to the binder's shared order-action handling.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder binder;
    public final Order order;
    public final Context context;

    public OrderActionViewBinder$3(OrderActionViewBinder orderActionViewBinder, Order order, Context context) {
        this.binder = orderActionViewBinder;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patch claiming this method in changeQuickRedirect replaces the whole body, so neither
        // the tracking nor the action runs.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "11e4f6a36a073cca326ec550ba040a6d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "11e4f6a36a073cca326ec550ba040a6d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Tracking comes first, so the tap is already recorded even if the action handling that
        // follows throws.
        OrderActionViewBinder.trackCancelClick(this.binder, this.order.view_id);
        OrderActionViewBinder.handleOrderAction(this.binder, this.order, this.context);
    }
}
