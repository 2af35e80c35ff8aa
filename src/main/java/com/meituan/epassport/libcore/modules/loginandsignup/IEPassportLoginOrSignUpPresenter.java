/*
 * Declares the requests a login-or-sign-up screen can send to its presenter: mobile login or
 * sign-up with a code, the same with wx parameters, and SMS or voice code requests.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import com.meituan.epassport.base.IBasePresenter;

public interface IEPassportLoginOrSignUpPresenter extends IBasePresenter {
    void mobileLoginOrSignUp(int type, String mobile, String code);

    void mobileLoginOrSignUp(int type, String mobile, String code, String extra);

    void mobileLoginOrSignUpWithBindWX(int type, String mobile, String code, String wxParam, String wxExtra);

    void mobileLoginOrSignUpWithBindWX(int type, String mobile, String code, String wxParam, String wxExtra, String extra);

    void sendSmsCode(int type, String mobile);

    void sendVoiceCode(int type, String mobile);
}
