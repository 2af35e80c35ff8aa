/*
 * Dialog listener for a password login failure. Confirming opens the forget-password flow for the
 * account of the given PwdLoginObserver, passing 0 and null. Cancelling does nothing.
 */
package com.meituan.ssologin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.business.ForgetPasswordHelper;

/**
 * 忘记密码的异常回调
 */
public final class ForgetPwdCallback implements DialogHelper.ConfirmListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final PwdLoginObserver observer;

    public ForgetPwdCallback(PwdLoginObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onConfirm() {
        ForgetPasswordHelper.openForgetPassword(observer.activity, observer.account, 0, null);
    }

    @Override
    public final void onCancel() {
    }
}
