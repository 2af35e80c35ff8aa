/*
 * Forwards a BasePayDialog click to the PasswordVerifyActivity passed in at construction, handing
 * the clicked Dialog to its _lambda$onRequestException$35 method. Each instance is bound to one
 * activity for its lifetime.
 */
package com.meituan.android.paybase.password.verifypassword;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.robust.ChangeQuickRedirect;

public final class RequestExceptionDismissListener implements BasePayDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PasswordVerifyActivity activity;

    public RequestExceptionDismissListener(PasswordVerifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Private factory that returns the listener typed as the dialog interface; outside code must
     * use the public constructor instead.
     */
    private static BasePayDialog.OnDialogClickListener create(PasswordVerifyActivity activity) {
        return new RequestExceptionDismissListener(activity);
    }

    @Override
    public final void onDialogClick(Dialog dialog) {
        activity._lambda$onRequestException$35(dialog);
    }
}
