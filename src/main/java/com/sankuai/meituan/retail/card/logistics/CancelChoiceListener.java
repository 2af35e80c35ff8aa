/*
 * Handles a choice in a two-item dialog about an order's logistics: item 0 cancels the logistics
 * through the binder, and item 1 opens the logistics fee view. The binder and order are captured
 * at construction, so the listener always acts on the order it was made for.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

public final class CancelChoiceListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;

    public CancelChoiceListener(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object[] objArr = {dialogInterface, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // If a hot-fix patch is registered for this method, the call is forwarded to it and the
        // branches below do not run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50148e072e9f1e8c76aef2f8c2ae9fec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "50148e072e9f1e8c76aef2f8c2ae9fec");
        } else if (i == 0) {
            RetailOrderLogisticsViewBinder.cancelLogistics(this.binder, this.order);
        } else if (i == 1) {
            RetailOrderLogisticsViewBinder.openLogisticsFee(this.binder, this.order);
        }
    }
}
