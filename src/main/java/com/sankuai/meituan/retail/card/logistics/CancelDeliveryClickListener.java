/*
 * Button handler that starts cancelling delivery for one order: it reports a click event, then
 * calls the same binder cancel step that item 0 of the cancel-choice dialog uses.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.orderapi.bean.Order;

public final class CancelDeliveryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;

    public CancelDeliveryClickListener(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When a hot-fix patch handles this call, the method returns here, so neither the click
        // report nor the cancel runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3652ab945addcd00d0de2efcf1ec92a7", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3652ab945addcd00d0de2efcf1ec92a7");
            return;
        }
        // The click is reported before the cancel call, so it is counted even if cancelling then
        // fails.
        ClickStatistics.reportClick("b_ixvoza_online_e_vcb3tz3g_mc");
        RetailOrderLogisticsViewBinder.cancelLogistics(this.binder, this.order);
    }
}
