/*
 * Reacts to the reject button by reporting a tracking event for the order, then showing the
 * warning dialog. From that dialog, RejectReasonClickListener leads on to the reject-reason page.
 */
package com.sankuai.meituan.retail.card.refund;

import android.view.View;

import com.sankuai.meituan.retail.card.base.OrderTrackReporter;

public final class RejectRefundClickListener implements View.OnClickListener {

    private final RefundAdapter adapter;

    public RejectRefundClickListener(RefundAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_2xjbqgim_mc", RefundAdapter.getOrder(adapter));
        RefundAdapter.showContinueRejectDialog(adapter, RefundAdapter.getOrder(adapter));
    }
}
