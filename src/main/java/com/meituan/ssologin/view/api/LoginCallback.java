/*
 * Callbacks a login flow reports through, together with the warning and account-channel callbacks.
 * Outcomes include falling back to an old or new HTML5 page, an error time, IAM apply and forbid
 * results, authentication requests, and failure in two forms. Others are success with a
 * LoginResponse and a string, a password change, an image captcha, and the list of available login
 * ways.
 */
package com.meituan.ssologin.view.api;

import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.IBaseView;

import java.util.List;

public interface LoginCallback extends AccountWarningCallback, IBaseView, AccountChannelCallback {
    void onDegradedNewHtml5(String str, String str2);

    void onDegradedOldHtml5();

    void onErrorTime(int i, String str);

    void onIamApply(int i, String str, String str2);

    void onIamForbid(int i, String str);

    void onLoginAuth(int i, String str, List<String> list);

    /**
     * This overload of onLoginAuth adds two strings and the list of authentication factors.
     */
    void onLoginAuth(int i, String str, List<String> list, String str2, String str3, List<AuthFactor> list2);

    void onLoginFailed(int i, String str, String str2);

    void onLoginFailed(LoginResponse loginResponse);

    void onLoginSuccess(LoginResponse loginResponse, String str);

    void onNeedCheckTodo(String str);

    void onNeedImgCaptcha();

    void onNeedModifyPassword(LoginResponse loginResponse);

    void onQueryLoginWaysFailed(int i, String str);

    void onQueryLoginWaysSuccess(List<String> list);
}
