/*
 * Reports the confirm button of the store change dialog from
 * ProductEditDelegate.showDailySaleDialog to the delegate's callback.
 */
package com.sankuai.meituan.retail.modules.food.delegate;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class StoreChangeConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductEditDelegate delegate;

    public StoreChangeConfirmListener(ProductEditDelegate productEditDelegate) {
        this.delegate = productEditDelegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (ProductEditDelegate.getCallback(this.delegate) != null) {
            // Sends 4 and -1, the same values as DialogConfirmListener, so the callback receives
            // identical arguments from both dialogs.
            ProductEditDelegate.getCallback(this.delegate).onDialogClick(4, -1);
        }
    }
}
