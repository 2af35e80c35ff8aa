/*
 * Click handler that passes the order to SelfLogisticsDialog.showConfirmSendDialog and does
 * nothing else. Unlike the cancel and dispatch listeners, it reports no click event.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Confirms the merchant has sent the order (confirm-send), through a dialog made fresh for each click.
 */
public final class ReassignClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;

    public ReassignClickListener(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "078e56c92755b4830ce43a6c3e7e20d8", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "078e56c92755b4830ce43a6c3e7e20d8");
        } else {
            // Uses the binder's context, not the tapped view's, so the dialog opens in whatever
            // context the binder was built with.
            new SelfLogisticsDialog().showConfirmSendDialog(this.binder.context, this.order);
        }
    }
}
