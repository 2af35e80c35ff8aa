package com.meituan.epassport.manage.bindemail;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;

import java.util.Map;

/**
 * Callbacks of binding or rebinding the account email: the old email verified by SMS, the captcha sent to the new one, then the bind.
 */
public interface IEPassportRebindEmailView extends IView {

    void onSendCaptchaToOldEmailSuccess();

    void onSendCaptchaToOldEmailFailed(Throwable e);

    void onSendCaptchaSuccess();

    void onSendCaptchaFailed(Throwable e);

    void onVerifyOldEmailBySmsSuccess();

    void onVerifyOldEmailBySmsFailed(Throwable e);

    void onCurrentAccountAlreadyBinded(Map<String, String> params, String content);

    void onBindEmailSuccess(String userId);

    void onBindEmailFailed(Throwable e);

    void onQueryBindStateSuccess(BizInfoResult result);

    void onQueryBindStateFailed(Throwable e);

    void onHaveQualificationBindSubmit(Throwable e);
}
