package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;

import java.util.Map;

/**
 * The bind/rebind phone page: results of the bind-state query, of the SMS codes sent to the old
 * and the new phone, of the old-phone check, and of the bind request itself.
 */
public interface IEPassportBindPhoneView extends IView {

    void onQueryBindStateSuccess(BizInfoResult bizInfoResult);

    void onQueryBindStateFailed(Throwable throwable);

    void onSendSMSCaptchaToOldPhoneSuccess();

    void onSendSMSCaptchaToOldPhoneFailed(Throwable throwable);

    void onSendSMSCaptchaSuccess();

    void onSendSMSCaptchaFailed(Throwable throwable);

    void onVerifyOldPhoneBySmsSuccess();

    void onVerifyOldPhoneBySmsFailed(Throwable throwable);

    /**
     * 新手机号已绑定其他账号, params 为再次绑定时要带上的参数
     */
    void onCurrentAccountAlreadyBinded(Map<String, String> params, String content);

    void onBindPhoneSuccess(String interCode, String mobile);

    void onBindPhoneFailed(Throwable throwable);
}
