package com.meituan.epassport.manage.loginbind;

import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of binding a phone right after login: the bind info, the SMS sent, the bind, or skipping it.
 */
public interface IEPassportLoginBindPhoneView extends IView {

    void onSendSMSSuccess();

    void onSendSMSException(Throwable e);

    void onBindPhoneSuccess(String code, String url);

    void onBindPhoneException(Throwable e);

    void onInitBindInfo(AccountInfoNew info, String token);

    void onSkipBind();
}
