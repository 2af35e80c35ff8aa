/*
 * Forwards a BasePayDialog click to the stored PasswordVerifyActivity by passing the clicked
 * Dialog to its _lambda$onRequestException$36 method. It differs from the dismiss listener only in
 * which activity method it calls.
 */
package com.meituan.android.paybase.password.verifypassword;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.robust.ChangeQuickRedirect;

public final class RequestExceptionRetryListener implements BasePayDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PasswordVerifyActivity activity;

    public RequestExceptionRetryListener(PasswordVerifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Private factory returning the listener typed as OnDialogClickListener; the public
     * constructor is the other way to build one.
     */
    private static BasePayDialog.OnDialogClickListener create(PasswordVerifyActivity activity) {
        return new RequestExceptionRetryListener(activity);
    }

    @Override
    public final void onDialogClick(Dialog dialog) {
        activity._lambda$onRequestException$36(dialog);
    }
}
