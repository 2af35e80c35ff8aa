/*
 * Positive-button handler for the dialog SpuSellCallback shows on failure code 9902: it closes the
 * dialog if there is one, then calls changeSellStatus for the callback's position with true.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class ConfirmSellClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuSellCallback callback;

    public ConfirmSellClickListener(SpuSellCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
        callback.presenter.changeSellStatus(callback.position, true);
    }
}
