package com.meituan.epassport.libcore.modules.waimaiverify;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Verifies a Waimai account by account login or mobile login, and sends the SMS code.
 */
public interface IEPassportWaiMaiVerifyPresenter extends IBasePresenter {
    void accountLogin(String account, String password);

    void accountLogin(String prefix, String account, String password);

    void mobileLogin(int prefix, String mobile, String smsCode);

    void sendSms(int countryCode, String phone);
}
