package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 绑定/换绑手机号
 */
public interface IEPassportBindPhonePresenter extends IBasePresenter {

    void queryBindState();

    void sendSMSCaptchaToOldPhone(int intercode, String mobile);

    void sendSMSCaptcha(int intercode, String mobile);

    void verifyOldPhoneBySms(int intercode, String mobile, String sms);

    void bindMobile(int intercode, String mobile, String sms, int bindPhoneType);
}
