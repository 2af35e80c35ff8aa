/*
 * On click, reports the tab click and then opens the page that WmRouterHelper.buildMtfPage builds
 * from the order's view_id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsViewBinder$22 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final Order val$order;
    public final OrderLogisticsViewBinder this$0;

    public OrderLogisticsViewBinder$22(
            OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, Order order) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$context = context;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderBinderUtil.reportOrderTab(this.val$context, OrderLogisticsViewBinder.getViewType(this.this$0), "", "");
        // String concatenation turns view_id into text before it is passed on. For example, a
        // numeric view_id of 987 becomes "987".
        WmRouterHelper.getInstance().buildMtfPage("" + this.val$order.view_id).open(this.val$context);
    }
}
