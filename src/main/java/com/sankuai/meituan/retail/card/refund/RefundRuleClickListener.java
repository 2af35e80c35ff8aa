/*
 * Opens the refund rule route when the rule label on a closed last row is tapped, using the tapped
 * view's context; a null context opens nothing.
 */
package com.sankuai.meituan.retail.card.refund;

import android.content.Context;
import android.view.View;

public final class RefundRuleClickListener implements View.OnClickListener {

    private final RefundAdapter adapter;

    public RefundRuleClickListener(final RefundAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        Context context = v.getContext();
        if (context != null) {
            RefundAdapter.showRefundRule(adapter, context);
        }
    }
}
