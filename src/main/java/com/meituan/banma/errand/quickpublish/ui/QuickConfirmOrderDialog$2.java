/*
 * Click listener for the cancel button that closes the dialog it holds. It makes two PatchProxy
 * checks: one for this onClick and one that uses the dialog's hook with the same id string as the
 * dialog's cancelOrder. A patch for either one therefore takes the place of the dismiss.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickConfirmOrderDialog$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final QuickConfirmOrderDialog dialog;

    public QuickConfirmOrderDialog$2(QuickConfirmOrderDialog quickConfirmOrderDialog) {
        this.dialog = quickConfirmOrderDialog;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ff4f5ac6303a41733e70cd8eadbd8b98", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ff4f5ac6303a41733e70cd8eadbd8b98");
            // Returning here skips the second check as well as the dismiss, so a patched onClick
            // has full control of the click.
            return;
        }
        // 取消下单
        if (PatchProxy.isSupport(new Object[0], this.dialog, QuickConfirmOrderDialog.changeQuickRedirect, false, "497ebe6f1ae69f7641f5e38ceae23fbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this.dialog, QuickConfirmOrderDialog.changeQuickRedirect, false, "497ebe6f1ae69f7641f5e38ceae23fbc");
        } else {
            this.dialog.dismiss();
        }
    }
}
