package com.meituan.epassport.libcore.modules.register;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.modules.login.model.User;

/**
 * Callbacks of EPassportRegisterPresenter: SMS and register results.
 */
public interface IEPassportRegisterView extends IView {
    void onSendSmsSuccess();

    void onSendSmsFailed(Throwable e);

    void onRegisterSuccess(User user);

    void onRegisterFailed(Throwable e);
}
