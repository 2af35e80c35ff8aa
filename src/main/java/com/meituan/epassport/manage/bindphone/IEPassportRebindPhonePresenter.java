package com.meituan.epassport.manage.bindphone;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Binding or rebinding the account phone: bind state, SMS captchas to the old and new phone, the old phone check, and the bind itself.
 */
public interface IEPassportRebindPhonePresenter extends IBasePresenter {

    void queryBindState();

    void sendSMSCaptchaToOldPhone(int i, String str);

    void sendSMSCaptchaToOldPhone();

    void sendSMSCaptcha(int i, String str);

    void verifyOldPhoneBySms(int i, String str, String str2);

    void verifyOldPhoneBySms(String str);

    void bindMobile(int i, String str, String str2, int i2);

    void bindMobile(int i, String str, String str2);
}
