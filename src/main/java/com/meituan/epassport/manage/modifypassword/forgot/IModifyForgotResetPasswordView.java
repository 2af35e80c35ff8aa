package com.meituan.epassport.manage.modifypassword.forgot;

import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of setting a new password after the forgot-password SMS check.
 */
public interface IModifyForgotResetPasswordView extends IView {

    void onResetPasswordSuccess();

    void onResetPasswordFailed(Throwable e);
}
