package com.meituan.epassport.libcore.modules.voice;

import com.meituan.epassport.base.IBasePresenter;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;

/**
 * Requests a voice verification code for a mobile number and logs in with it.
 */
public interface IEPassportVoiceLoginPresenter extends IBasePresenter {
    void voiceLogin(MobileLoginInfo info);

    void mobileVoiceVerify(MobileLoginInfo info);
}
