/*
 * Forwards a tap to the binder's openLogisticsFee with the order captured at construction, unless
 * a patch takes over the call.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderLogisticsViewBinder$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;

    public RetailOrderLogisticsViewBinder$4(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched body replaces the whole call; the else branch runs only when no patch applies.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "924cb686fb9c7eec48b3cb8e0d516833", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "924cb686fb9c7eec48b3cb8e0d516833");
        } else {
            // The static helper receives the binder explicitly, so the fee screen acts on the same
            // binder and order that built this listener.
            RetailOrderLogisticsViewBinder.openLogisticsFee(this.binder, this.order);
        }
    }
}
