/*
 * Turns a View click into a call on the held PasswordVerifyActivity, forwarding the clicked view
 * to its _lambda$onCreate$34 method. The constructor is private, so instances come only from the
 * static create factory.
 */
package com.meituan.android.paybase.password.verifypassword;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class PasswordVerifyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PasswordVerifyActivity activity;

    private PasswordVerifyClickListener(PasswordVerifyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PasswordVerifyActivity activity) {
        return new PasswordVerifyClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        activity._lambda$onCreate$34(view);
    }
}
