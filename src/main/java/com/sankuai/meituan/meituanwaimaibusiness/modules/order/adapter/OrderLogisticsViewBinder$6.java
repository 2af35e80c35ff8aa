/*
 * Click handler that notifies the binder, then opens the order-status screen for this delivery.
 * The screen receives the logistics id as a string and the full order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusNavigator;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$6 implements View.OnClickListener {
    /**
     * Static hook shared by all instances, letting a hot patch take over onClick.
     */
    public static ChangeQuickRedirect patchRedirect;

    public final OrderLogisticsViewBinder binder;
    public final Context context;
    public final OrderLogistics orderLogistics;
    public final Order order;

    public OrderLogisticsViewBinder$6(OrderLogisticsViewBinder binder, Context context, OrderLogistics orderLogistics, Order order) {
        this.binder = binder;
        this.context = context;
        this.orderLogistics = orderLogistics;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d3570a880433452adae9f50730305c61", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            // When a patch is active for this method, it runs and the notification and navigation
            // below are both skipped.
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d3570a880433452adae9f50730305c61", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Runs before the navigation, so the binder is notified even if the Activity cast below
        // fails.
        OrderLogisticsViewBinder.onStatusDetailOpened(this.binder);
        // The context must be an Activity for the cast; an id of 88 becomes "88".
        OrderStatusNavigator.open((Activity) this.context, String.valueOf(this.orderLogistics.id), this.order);
    }
}
