package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.modules.login.model.User;

/**
 * Callbacks of EPassportLoginPresenter: login and SMS results.
 */
public interface IEPassportLoginView extends IView {
    void onLoginSuccess(User user);

    void onLoginFailed(Throwable throwable);

    void onSendSmsSuccess();

    void onSendSmsFailed(Throwable throwable);
}
