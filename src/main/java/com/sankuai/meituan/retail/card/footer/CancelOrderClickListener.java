/*
 * Positive-button handler for the adapter's confirmation dialog. When pressed, it cancels the
 * order through the owning activity, using the stored reason's code and remark.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.data.syncreason.CancelReason;

final class CancelOrderClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final RetailCancelReasonActivity.CancelReasonAdapter adapter;
    private final CancelReason reason;

    CancelOrderClickListener(final RetailCancelReasonActivity.CancelReasonAdapter adapter, final CancelReason reason) {
        this.adapter = adapter;
        this.reason = reason;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Cancel type "3" is sent only on this path; the menu confirm and free-text paths send
        // "0".
        adapter.getActivity().cancelOrder(reason.code, reason.remark, "3");
    }
}
