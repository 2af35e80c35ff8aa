package com.meituan.epassport.libcore.modules.voice;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;

/**
 * Callbacks of EPassportVoiceLoginPresenter: voice-code request and login results.
 */
public interface IEPassportVoiceLoginView extends IView {
    void onLoginSuccess(User user);

    void onLoginFailed(Throwable e);

    void onVoiceVerifySuccess(SendSmsResult sendSmsResult);

    void onVoiceVerifyFailed(Throwable e);
}
