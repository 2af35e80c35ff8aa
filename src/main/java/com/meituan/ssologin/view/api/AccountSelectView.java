/*
 * Callbacks for the account-selection screen: checkedPhoneAndMis results, image-captcha and
 * selection prompts, and login success, plus the inherited warning and channel callbacks.
 */
package com.meituan.ssologin.view.api;

import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.IBaseView;

public interface AccountSelectView extends IBaseView, AccountWarningCallback, AccountChannelCallback {
    void checkedPhoneAndMisFailed(String str);

    void checkedPhoneAndMisSuccess();

    void needImgCaptcha();

    void needSelectAccount();

    void onLoginSuccess(LoginResponse loginResponse);
}
