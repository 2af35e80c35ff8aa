/*
 * Forwards a click on the confirm button of the type-4 dialog built by
 * ProductEditDelegate.showConfirmDialog to the delegate's callback.
 */
package com.sankuai.meituan.retail.modules.food.delegate;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductEditDelegate delegate;

    public DialogConfirmListener(ProductEditDelegate productEditDelegate) {
        this.delegate = productEditDelegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The callback is read at click time, so it is whichever one the delegate stored last; 4
        // matches the dialog type, and -1 equals DialogInterface.BUTTON_POSITIVE whatever button
        // index arrives.
        if (ProductEditDelegate.getCallback(this.delegate) != null) {
            ProductEditDelegate.getCallback(this.delegate).onDialogClick(4, -1);
        }
    }
}
