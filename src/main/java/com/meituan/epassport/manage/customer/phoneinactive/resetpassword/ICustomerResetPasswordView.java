package com.meituan.epassport.manage.customer.phoneinactive.resetpassword;

import com.meituan.epassport.base.ui.IView;

/**
 * The password check of the customer reset flow: the password was verified or not.
 */
public interface ICustomerResetPasswordView extends IView {

    void onVerifySuccess();

    void onVerifyFailed(Throwable e);
}
