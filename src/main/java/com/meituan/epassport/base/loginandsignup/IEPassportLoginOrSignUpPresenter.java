package com.meituan.epassport.base.loginandsignup;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Mobile login/sign-up by SMS code, optionally binding a WeChat code, and the SMS and voice codes it needs.
 */
public interface IEPassportLoginOrSignUpPresenter extends IBasePresenter {

    void sendSmsCode(int interCode, String areaTel);

    void sendVoiceCode(int interCode, String areaTel);

    void mobileLoginOrSignUp(int interCode, String areaTel, String smsCode);

    void mobileLoginOrSignUp(int interCode, String areaTel, String smsCode, String verifyType);

    void mobileLoginOrSignUpWithBindWX(int interCode, String areaTel, String smsCode, String wxCode);

    void mobileLoginOrSignUpWithBindWX(int interCode, String areaTel, String smsCode, String verifyType, String wxCode);
}
