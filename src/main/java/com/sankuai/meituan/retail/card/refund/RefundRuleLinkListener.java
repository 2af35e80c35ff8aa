/*
 * Opens the refund rule route from the link in an open record's top area, which shows when the
 * agree or reject button is hidden. A null view context opens nothing.
 */
package com.sankuai.meituan.retail.card.refund;

import android.content.Context;
import android.view.View;

public final class RefundRuleLinkListener implements View.OnClickListener {

    private final RefundAdapter adapter;

    public RefundRuleLinkListener(RefundAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        if (context != null) {
            RefundAdapter.showRefundRule(adapter, context);
        }
    }
}
