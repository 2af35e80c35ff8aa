/*
 * Callbacks for a login view: phone-and-account checks, image-captcha prompts, assist and request
 * codes, device-auth and login success, errors as code plus message, and pending checks.
 */
package com.meituan.ssologin.view.api;

import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.IBaseView;

public interface LoginView extends IBaseView {
    void checkedPhoneAndMisFailed(String str);

    void checkedPhoneAndMisSuccess();

    void getAssistCode(String str);

    void getRequesetCode(String str, int i);

    void needImgCaptcha();

    void onDeviceAuthSuccess(LoginResponse loginResponse);

    void onError(int i, String str);

    void onLoginSuccess(LoginResponse loginResponse);

    void onNeedCheckTodo(String str);
}
