/*
 * Records the click, then opens the logistics map screen through the router path, passing the
 * captured order as the "order" parameter.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.Router;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderLogisticsViewBinder$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;

    public RetailOrderLogisticsViewBinder$6(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched body, when present, replaces both the click log and the navigation.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2a0199209511ad328dc7827efbc734c", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2a0199209511ad328dc7827efbc734c");
            return;
        }
        ClickStatistics.logClick("b_shangou_online_e_w5zk4c4x_mc");
        // Navigation uses the binder's context rather than the clicked view's, and the order
        // object is handed over under the key "order".
        Router.getInstance().build("/retail/delivery/logisticMap").withParam("order", this.order).navigate(this.binder.context);
    }
}
