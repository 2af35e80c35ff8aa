/*
 * Opens the rider location route for the order shown in the list view, then logs the click through
 * that view. The order's view id goes in the orderId parameter. The order is read when the icon is
 * tapped, so it is the one stored by the latest setOrderStatusHistory call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;

public final class RiderLocationClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsStatusListView listView;

    public RiderLocationClickListener(final OrderLogisticsStatusListView outer) { this.listView = outer; }

    @Override
    public final void onClick(View view) {
        MemoryGcHook.createRoute(PageContext.getInstance(), "/order/riderLocation").appendParam("orderId", "" + OrderLogisticsStatusListView.getOrder(this.listView).view_id).open(this.listView.getContext());
        OrderLogisticsStatusListView.reportRiderLocationClick(this.listView);
    }
}
