package com.meituan.epassport.libcore.modules.register;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Sends the register SMS code and registers the account.
 */
public interface IEPassportRegisterPresenter extends IBasePresenter {
    void sendSms(int countryCode, String phone);

    void register(String userName, int countryCode, String phone, String smsVerify, String password);
}
