package com.meituan.epassport.base.signup;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Mobile sign-up: sends the SMS code, then signs up with it (optionally with a verify type and an SSO id).
 */
public interface IEPassportSignUpPresenter extends IBasePresenter {

    void sendSms(int interCode, String mobile);

    void signUp(int interCode, String phone, String code);

    void signUp(int interCode, String phone, String code, String verifyType);

    void signUp(int interCode, String phone, String code, String verifyType, String ssoId);
}
