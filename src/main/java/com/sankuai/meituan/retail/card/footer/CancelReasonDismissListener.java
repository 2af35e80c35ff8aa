/*
 * Dismiss handler shared by the adapter's reason dialogs: however a dialog closes, it clears the
 * row selection and redraws the list so no reason stays ticked.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

final class CancelReasonDismissListener implements DialogInterface.OnDismissListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final RetailCancelReasonActivity.CancelReasonAdapter adapter;

    CancelReasonDismissListener(final RetailCancelReasonActivity.CancelReasonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // -1 is the adapter's no-selection value.
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
    }
}
