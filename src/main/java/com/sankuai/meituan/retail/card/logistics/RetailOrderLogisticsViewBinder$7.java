/*
 * Opens the order history dialog for one logistics record when tapped, passing that record's id as
 * a string together with the order. Binder, context, logistics record and order are all captured
 * when the listener is built.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

public final class RetailOrderLogisticsViewBinder$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Context context;
    public final OrderLogistics logistics;
    public final Order order;

    public RetailOrderLogisticsViewBinder$7(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Context context, OrderLogistics orderLogistics, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.context = context;
        this.logistics = orderLogistics;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // PatchProxy may route the call to a patched body, in which case the dialog is not opened
        // here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44b70bfb6181b15accf32672d0576008", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44b70bfb6181b15accf32672d0576008");
        } else {
            // The context must be an Activity or the cast throws ClassCastException;
            // String.valueOf turns the numeric id into text, so an id of 42 becomes "42".
            OrderHistoryDialog.showOrderHistory((Activity) this.context, String.valueOf(this.logistics.id), this.order);
        }
    }
}
