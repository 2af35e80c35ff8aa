/*
 * Click handler with the same behavior as RetailOrderActionViewBinder$3: it logs a click
 * statistic, then calls the binder's contactCustomer with the captured order and context.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderActionViewBinder$4 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    public final Order order;
    public final Context context;

    public RetailOrderActionViewBinder$4(RetailOrderActionViewBinder retailOrderActionViewBinder, Order order, Context context) {
        this.binder = retailOrderActionViewBinder;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "efd1968205de276da626f9068b26e443", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "efd1968205de276da626f9068b26e443");
            return;
        }
        // The statistic id is the same as in RetailOrderActionViewBinder$3, so clicks from the two
        // views are counted together.
        ClickStatistics.reportClick("b_ixvoza_online_e_qqqhal1i_mc");
        RetailOrderActionViewBinder.contactCustomer(this.binder, this.order, this.context);
    }
}
