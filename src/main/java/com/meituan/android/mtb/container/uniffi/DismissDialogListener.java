/*
 * Stateless click listener for the install prompt's cancel button; onClick forwards to
 * PaymentWebClient.dismissDialog, which closes the dialog whatever button index arrives.
 */
package com.meituan.android.mtb.container.uniffi;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared instance serves every prompt because the class has no instance fields.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PaymentWebClient.dismissDialog(dialog, which);
    }
}
