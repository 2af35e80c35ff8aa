/*
 * Click listener that reports the tap and then, when the order has logistics with a dispatcher and
 * the Context is a BaseActivity, calls DispatcherService.showRiderPrivacy for that order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DispatcherService;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsViewBinder$27 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final Context context;
    public final Order order;

    public OrderLogisticsViewBinder$27(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, Order order) {
        this.binder = orderLogisticsViewBinder;
        this.context = context;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reporting comes before the checks, so the tap counts even when nothing is shown.
        OrderBinderUtil.reportOrderTab(this.context, OrderLogisticsViewBinder.getViewType(this.binder), "", "");
        // The order itself is not null-checked; only its logistics and dispatcher are.
        if (this.order.orderLogistics == null || this.order.orderLogistics.dispatcher == null) {
            return;
        }
        Context context = this.context;
        if (context instanceof BaseActivity) {
            DispatcherService.showRiderPrivacy((BaseActivity) context, this.order);
        }
    }
}
