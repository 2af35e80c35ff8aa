/*
 * Click listener for the confirm button. It forwards each click to the held dialog's confirmOrder,
 * which dismisses the sheet, passes the bill to the host and records a click event.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickConfirmOrderDialog$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final QuickConfirmOrderDialog dialog;

    public QuickConfirmOrderDialog$3(QuickConfirmOrderDialog quickConfirmOrderDialog) {
        this.dialog = quickConfirmOrderDialog;
    }

    @Override
    public final void onClick(View view) {
        // A patched onClick replaces the forwarding completely.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "80318ebbed5f77ebf2b90b2e959ec84b", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "80318ebbed5f77ebf2b90b2e959ec84b");
        } else {
            this.dialog.confirmOrder();
        }
    }
}
