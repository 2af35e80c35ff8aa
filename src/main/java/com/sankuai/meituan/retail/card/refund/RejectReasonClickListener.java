/*
 * Handles "continue rejecting" in the reject warning dialog by opening the reject-reason page with
 * the order under RefundAdapter.EXTRA_ORDER. The page is started from the adapter's context, and
 * the pressed button index is not checked.
 */
package com.sankuai.meituan.retail.card.refund;

import android.content.DialogInterface;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class RejectReasonClickListener implements DialogInterface.OnClickListener {

    private final Order order;
    private final RefundAdapter adapter;

    public RejectReasonClickListener(RefundAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/refund/rejectReason")
                .put(RefundAdapter.EXTRA_ORDER, order)
                .open(RefundAdapter.getContext(adapter));
    }
}
