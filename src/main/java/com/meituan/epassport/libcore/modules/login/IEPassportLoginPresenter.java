package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Account login, mobile login and the SMS code the mobile login needs.
 */
public interface IEPassportLoginPresenter extends IBasePresenter {
    void accountLogin(String userName, String password, String yodaToken, int loginType);

    void mobileLogin(int countryCode, String mobileNumber, String smsCode);

    void sendSmsCode(int countryCode, String mobileNo);
}
