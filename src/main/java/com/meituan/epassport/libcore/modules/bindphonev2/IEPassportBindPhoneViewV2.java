package com.meituan.epassport.libcore.modules.bindphonev2;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.libcore.modules.loginv2.model.AccountInfoNew;

/**
 * Callbacks of binding a phone to the account.
 */
public interface IEPassportBindPhoneViewV2 extends IView {

    void onInitBindInfo(AccountInfoNew accountInfo, String token);

    void onSendSMSSuccess();

    void onSendSMSException(Throwable e);

    void onBindPhoneSuccess(String interCode, String mobile);

    void onBindPhoneException(Throwable e);

    void onSkipBind();
}
