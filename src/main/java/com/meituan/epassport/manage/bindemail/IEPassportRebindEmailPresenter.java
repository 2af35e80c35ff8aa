package com.meituan.epassport.manage.bindemail;

import com.meituan.epassport.base.IBasePresenter;

/**
 * Binding or rebinding the account email: bind state, captchas to the old and new email, and the bind itself.
 */
public interface IEPassportRebindEmailPresenter extends IBasePresenter {

    void queryBindState();

    void sendCaptchaToOldEmail();

    void sendCaptcha(String email);

    void verifyOldEmailBySms(String emailCode);

    void bindEmail(String email, String captcha, int needForceBind);

    void bindEmail(String email, String captcha);
}
