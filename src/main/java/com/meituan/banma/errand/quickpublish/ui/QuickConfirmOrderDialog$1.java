/*
 * Click listener for the go-to-order button. It keeps the dialog it was built with and forwards
 * each click to that dialog's gotoOrderPage.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickConfirmOrderDialog$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final QuickConfirmOrderDialog dialog;

    public QuickConfirmOrderDialog$1(QuickConfirmOrderDialog quickConfirmOrderDialog) {
        this.dialog = quickConfirmOrderDialog;
    }

    @Override
    public final void onClick(View view) {
        // A registered patch for this onClick runs through accessDispatch instead, and the
        // forwarding below is then skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ffb506f076352122988005637aef3ecc", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ffb506f076352122988005637aef3ecc");
        } else {
            this.dialog.gotoOrderPage();
        }
    }
}
