/*
 * Callbacks a login screen implements for the results of an account login. These include success
 * with a LoginResponse, failure, an invalid captcha, image-captcha demands when sending or
 * verifying a code, assist-code results, extra authentication factors, a forced password change
 * and account-list lookups. It adds these to the lock and warning callbacks and to the IBaseView
 * contract.
 */
package com.meituan.ssologin.view.api;

import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.SelectAccountListResponse;
import com.meituan.ssologin.retrofit.IBaseView;

import java.util.List;

public interface AccountLoginView extends AccountWarningCallback, IBaseView {
    void getAssistCode(String str);

    void needAuthLogin(List<String> list, List<AuthFactor> list2);

    void onAssistError(int i, String str);

    void onCaptchaInvalid(String str);

    void onLoginFailed(String str);

    void onLoginSuccess(LoginResponse loginResponse);

    void onNeedCheckTodo(String str);

    void onNeedModifyPassword(String str);

    void onSelectAccountListFail(String str);

    void onSelectAccountListSuccess(SelectAccountListResponse selectAccountListResponse);

    void sendCodeNeedImgCaptcha();

    void verifyCodeNeedImgCaptcha();
}
