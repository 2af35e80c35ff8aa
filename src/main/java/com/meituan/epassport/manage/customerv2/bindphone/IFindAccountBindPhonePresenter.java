package com.meituan.epassport.manage.customerv2.bindphone;

/**
 * Sends the code to the new phone and submits it for the found account.
 */
public interface IFindAccountBindPhonePresenter {

    void sendNewPhoneSmsCode(String accountId, String findCategory, int interCode, String loginPhone);

    void submitNewPhone(String accountId, String findCategory, int interCode, String loginPhone, String smsCode,
            boolean resetPassword, int forceBind);
}
