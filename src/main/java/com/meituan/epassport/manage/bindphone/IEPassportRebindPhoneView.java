package com.meituan.epassport.manage.bindphone;

import com.meituan.epassport.manage.customer.find.byaccount.IFindCustomerAcctByAcctView;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;

import java.util.Map;

/**
 * Callbacks of binding or rebinding the account phone: the old phone verified by SMS, the captcha sent to the new one, then the bind.
 */
public interface IEPassportRebindPhoneView extends IFindCustomerAcctByAcctView {

    void onSendSMSCaptchaToOldPhoneSuccess();

    void onSendSMSCaptchaToOldPhoneFailed(Throwable e);

    void onSendSMSCaptchaSuccess();

    void onSendSMSCaptchaFailed(Throwable e);

    void onQueryBindStateSuccess(BizInfoResult info);

    void onQueryBindStateFailed(Throwable t);

    void onVerifyOldPhoneBySmsSuccess();

    void onVerifyOldPhoneBySmsFailed(Throwable e);

    void onCurrentAccountAlreadyBinded(Map<String, String> params, String content);

    void onBindPhoneSuccess(String account, String phone);

    void onBindPhoneFailed(Throwable e);

    void onHaveQualificationBindSubmit(Throwable throwable);
}
