/*
 * Declares the login operations a view layer can request from the presenter: account-and-password
 * login, mobile login with an SMS code, and variants of each that also take wxCode and wxState. It
 * also covers requests for an SMS or voice code. Overloads differ only by an optional loginType or
 * requestCode argument.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import com.meituan.epassport.base.IBasePresenter;

public interface IEPassportLoginPresenterV2 extends IBasePresenter {
    void accountLogin(String account, String password, boolean rememberPassword);

    void accountLogin(String account, String password, boolean rememberPassword, int loginType);

    void accountLoginAndBindWX(String account, String password, boolean rememberPassword, int loginType, String wxCode, String wxState);

    void accountLoginAndBindWX(String account, String password, boolean rememberPassword, String wxCode, String wxState);

    void mobileLogin(int countryCode, String mobile, String smsCode);

    void mobileLogin(int countryCode, String mobile, String smsCode, String requestCode);

    void mobileLoginAndBindWX(int countryCode, String mobile, String smsCode, String wxCode, String wxState);

    void mobileLoginAndBindWX(int countryCode, String mobile, String smsCode, String requestCode, String wxCode, String wxState);

    void sendSmsCode(int countryCode, String mobile);

    void sendVoiceCode(int countryCode, String mobile);
}
