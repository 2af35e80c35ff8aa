/*
 * Handles taps on the collapsed "more" row by passing the adapter's order to its action listener,
 * if one is set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class RefundMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at click time, so the adapter's current order and actionListener are used, not values
     * captured when the row was bound.
     */
    public final RefundListAdapter adapter;

    public RefundMoreClickListener(RefundListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onRefundClick(adapter.order);
        }
    }
}
