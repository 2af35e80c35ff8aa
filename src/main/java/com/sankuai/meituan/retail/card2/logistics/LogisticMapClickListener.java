/*
 * Opens the logistics map page for an order. It first sends a click event with the isPT flag when
 * logistics data exists, then always reports a track event before navigating.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;

final class LogisticMapClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderLogisticsCard host;
    private final Order order;
    private final Context context;

    LogisticMapClickListener(OrderLogisticsCard host, Order order, Context context) {
        this.host = host;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Without orderLogistics only this analytics click is skipped; the track report and
        // navigation still run.
        if (order.orderLogistics != null) {
            // isPT is 1 only for zbType 1; e.g. zbType 0 or 2 sends 0.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_rpdylunb_mc").addParam("isPT", (order.orderLogistics.zbType == 1) ? 1 : 0).sendClick();
        }
        OrderTrackReporter.reportOrderPageView("b_shangou_online_e_w5zk4c4x_mc", order);
        // The whole Order object is passed as the route's order parameter.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/delivery/logisticMap").addParam("order", order).open(context);
    }
}
