/*
 * Click handler for the dispatcher entry on an order's logistics card. It reports a click event,
 * then loads the order's rider privacy information when the order has logistics with a dispatcher
 * and the stored context is a BaseActivity.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;

public final class DispatcherClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;
    public final Context context;

    public DispatcherClickListener(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order, Context context) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "416f46437e294493e6345b081500ed04", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "416f46437e294493e6345b081500ed04");
            return;
        }
        // Reported before the checks below, so a tap is counted even when nothing else happens.
        ClickStatistics.reportClick("b_ixvoza_online_e_dksxgmlc_mc");
        // A missing orderLogistics, a missing dispatcher or a non-BaseActivity context each end
        // the click silently. The orderLogistics null check must come first so that reading
        // dispatcher cannot throw.
        if (this.order.orderLogistics == null || this.order.orderLogistics.dispatcher == null || !(this.context instanceof BaseActivity)) {
            return;
        }
        LogisticsPrivacyHelper.loadRiderPrivacy((BaseActivity) this.context, this.order);
    }
}
