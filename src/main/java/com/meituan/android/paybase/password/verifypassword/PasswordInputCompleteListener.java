/*
 * Bridges the secure password view's finished event to the confirm dialog fragment by handing it
 * to that fragment's passwordHandler.
 */
package com.meituan.android.paybase.password.verifypassword;

import com.meituan.android.paybase.widgets.password.SafePasswordView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 密码输入完毕回调<p/>
 */
public final class PasswordInputCompleteListener implements SafePasswordView.OnPasswordFinishedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PasswordConfirmDialogFragment dialogFragment;

    public PasswordInputCompleteListener(PasswordConfirmDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    private static SafePasswordView.OnPasswordFinishedListener create(PasswordConfirmDialogFragment fragment) {
        return new PasswordInputCompleteListener(fragment);
    }

    @Override
    public void onPasswordFinished() {
        // passwordHandler is read from the fragment at callback time, not captured in the
        // constructor, so it must already be set when the password view reports completion.
        dialogFragment.passwordHandler.onPasswordInputComplete();
    }
}
