package com.meituan.epassport.manage.modifypassword.forgot;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Forgot-password SMS check: gets the bound phone, sends the SMS, then checks it.
 */
public interface IModifyForgotVerifySmsPresenter extends IBasePresenter {

    void getPhoneInfo();

    void sendSms(int partType, String partKey);

    void verifySms(int partType, String partKey, String sms);
}
