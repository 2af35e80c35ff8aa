/*
 * Click handler that navigates to the report-logistics route for one order. It passes the order's
 * view id as the "orderViewId" parameter and uses the context captured at construction.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;
import com.sankuai.wme.orderapi.bean.Order;

public final class ReportLogisticsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;
    public final Context context;

    public ReportLogisticsClickListener(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order, Context context) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "08ab7637f37f814be3577dacdc8e8826", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "08ab7637f37f814be3577dacdc8e8826");
        } else {
            // String.valueOf turns the view id into text, so a view id of 123 is sent as "123". No
            // click event is reported before navigating.
            Router.getInstance().build("/retail/order/reportLogistics").withParam("orderViewId", String.valueOf(this.order.view_id)).navigate(this.context);
        }
    }
}
