/*
 * Handles a tap on a refund row's agree button. It reports a tracking event for the adapter's
 * order, then asks the adapter to show the confirm-refund dialog for that order. The
 * responsibility text goes along only while its view is visible; otherwise null is passed.
 */
package com.sankuai.meituan.retail.card.refund;

import android.view.View;

import com.sankuai.meituan.retail.card.base.OrderTrackReporter;

public final class AgreeRefundClickListener implements View.OnClickListener {

    private final RefundAdapter adapter;
    private final RefundAdapter.RefundItemViewHolder holder;

    public AgreeRefundClickListener(RefundAdapter adapter, RefundAdapter.RefundItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_0432kjsh_mc", RefundAdapter.getOrder(adapter));

        String responsibility = holder.responsibilityText.getVisibility() == View.VISIBLE
                ? holder.responsibilityText.getText().toString() : null;
        RefundAdapter.confirmRefund(adapter, RefundAdapter.getOrder(adapter), responsibility);
    }
}
