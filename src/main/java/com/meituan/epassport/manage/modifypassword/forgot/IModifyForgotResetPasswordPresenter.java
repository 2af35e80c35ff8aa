package com.meituan.epassport.manage.modifypassword.forgot;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Sets a new password for the phone checked in the forgot-password step.
 */
public interface IModifyForgotResetPasswordPresenter extends IBasePresenter {

    void resetPassword(int interCode, String phone, String password);
}
