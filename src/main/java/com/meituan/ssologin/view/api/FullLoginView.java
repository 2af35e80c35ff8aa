/*
 * Callbacks for the full login screen: sending a text or voice captcha and verifying it,
 * image-captcha demands, and assist codes. They also cover a password reset or forced change,
 * account selection, extra authentication in two forms, a slider check, and login success or
 * failure, plus the lock and warning callbacks.
 */
package com.meituan.ssologin.view.api;

import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.IBaseView;

import java.util.List;

public interface FullLoginView extends IBaseView, AccountWarningCallback {
    void getAssistCode(String str);

    void jumpRestPassword();

    void needAuthLogin(LoginResponse loginResponse);

    void needAuthLogin(List<String> list, List<AuthFactor> list2);

    void needSelectAccount(LoginResponse loginResponse);

    void onAssistError(int i, String str);

    void onCaptchaInvalid(String str);

    void onLoginFailed(String str);

    void onLoginSuccess(LoginResponse loginResponse);

    void onNeedCheckTodo(String str);

    void onNeedModifyPassword(String str);

    /**
     * This is the only method in these interfaces declared to throw a checked Exception, so
     * callers must catch or propagate it.
     */
    void onNeedSliderCheck(String str, String str2) throws Exception;

    void sendCaptchaFailed(String str);

    void sendCaptchaSuccess(boolean z);

    void sendCodeNeedImgCaptcha();

    void sendVoiceCaptchaSuccess();

    void verifyCaptchaFailed(String str);

    void verifyCodeNeedImgCaptcha();
}
