/*
 * Underline-free clickable span on the trailing part of the rule hint, which shows when both
 * refund buttons are visible. A tap reports a tracking event for the adapter's order, then opens
 * the refund rule route if the widget's context is non-null.
 */
package com.sankuai.meituan.retail.card.refund;

import android.content.Context;
import android.view.View;

import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.wme.baseui.customview.NoUnderlineClickableSpan;

public final class RefundRuleSpan extends NoUnderlineClickableSpan {

    private final RefundAdapter adapter;

    public RefundRuleSpan(RefundAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View widget) {
        OrderTrackReporter.reportOrderPageView("b_shangou_online_e_3ptfp5a2_mc", RefundAdapter.getOrder(adapter));
        Context context = widget.getContext();
        if (context != null) {
            RefundAdapter.showRefundRule(adapter, context);
        }
    }
}
