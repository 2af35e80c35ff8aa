/*
 * Callbacks for a view that gets an assist code: the code itself, assist and general errors as
 * code plus message, login success, and a pending check.
 */
package com.meituan.ssologin.view.api;

import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.IBaseView;

public interface AssistCodeView extends IBaseView {
    void getAssistCode(String str);

    void onAssistError(int i, String str);

    void onError(int i, String str);

    void onLoginSuccess(LoginResponse loginResponse);

    void onNeedCheckTodo(String str);
}
