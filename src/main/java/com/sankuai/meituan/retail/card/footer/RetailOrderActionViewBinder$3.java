/*
 * Click handler that logs a click statistic and then calls the binder's contactCustomer with the
 * order and context captured when the listener was built.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderActionViewBinder$3 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    public final Order order;
    public final Context context;

    public RetailOrderActionViewBinder$3(RetailOrderActionViewBinder retailOrderActionViewBinder, Order order, Context context) {
        this.binder = retailOrderActionViewBinder;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6d71ed16048af6fe369cd16083570762", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6d71ed16048af6fe369cd16083570762");
            return;
        }
        ClickStatistics.reportClick("b_ixvoza_online_e_qqqhal1i_mc");
        // All handling beyond the statistic lives in contactCustomer; this listener keeps no state
        // of its own besides its constructor arguments.
        RetailOrderActionViewBinder.contactCustomer(this.binder, this.order, this.context);
    }
}
