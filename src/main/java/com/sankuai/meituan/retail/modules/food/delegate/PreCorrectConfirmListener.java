/*
 * Reports the confirm button of the pre-correct dialog to the delegate's current callback as
 * dialog 3 with DialogInterface.BUTTON_POSITIVE (-1), with no analytics, unlike the cancel path.
 */
package com.sankuai.meituan.retail.modules.food.delegate;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class PreCorrectConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductEditDelegate delegate;

    public PreCorrectConfirmListener(ProductEditDelegate productEditDelegate) {
        this.delegate = productEditDelegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // No-op when the stored callback is null; the clicked button index is ignored.
        if (ProductEditDelegate.getCallback(this.delegate) != null) {
            ProductEditDelegate.getCallback(this.delegate).onDialogClick(3, -1);
        }
    }
}
