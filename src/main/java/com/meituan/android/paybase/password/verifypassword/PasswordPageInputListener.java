/*
 * Passes the secure password view's finished event to the confirm page fragment's
 * handlePasswordFinished, the page-side counterpart of the dialog's input listener.
 */
package com.meituan.android.paybase.password.verifypassword;

import com.meituan.android.paybase.widgets.password.SafePasswordView;
import com.meituan.robust.ChangeQuickRedirect;

public final class PasswordPageInputListener implements SafePasswordView.OnPasswordFinishedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once at construction; every completion is delivered to this same fragment.
     */
    public final PasswordConfirmPageFragment pageFragment;

    public PasswordPageInputListener(PasswordConfirmPageFragment fragment) {
        pageFragment = fragment;
    }

    private static SafePasswordView.OnPasswordFinishedListener create(PasswordConfirmPageFragment fragment) {
        return new PasswordPageInputListener(fragment);
    }

    @Override
    public void onPasswordFinished() {
        pageFragment.handlePasswordFinished();
    }
}
