/*
 * Negative-button handler for the dialog SpuSellCallback shows on code 9902; it closes the dialog
 * and makes no request.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuSellCallback callback;

    public DismissDialogListener(SpuSellCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null dialog is skipped, so no NullPointerException is thrown.
        if (dialog != null)
            dialog.dismiss();
    }
}
