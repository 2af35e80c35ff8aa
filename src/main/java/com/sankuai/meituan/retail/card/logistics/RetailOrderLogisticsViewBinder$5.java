/*
 * Forwards a tap to the binder's showCancelOptions for the order captured at construction, unless
 * a patch takes over the call.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderLogisticsViewBinder$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;

    public RetailOrderLogisticsViewBinder$5(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch, accessDispatch runs it and the cancel options are not
        // shown from here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8ef1219c5ead46ef352ff279d78dc6a", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8ef1219c5ead46ef352ff279d78dc6a");
        } else {
            // Binder and order are final fields set when the listener is built, so acting on a
            // different order needs a new listener.
            RetailOrderLogisticsViewBinder.showCancelOptions(this.binder, this.order);
        }
    }
}
