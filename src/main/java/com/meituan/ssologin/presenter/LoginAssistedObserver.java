/*
 * Handles the reply to the assisted-login request that AccountLoginPresenter.loginAssisted sends,
 * and reports the result through the presenter's view. It adds its subscription to the presenter's
 * disposables and times every outcome under one event name from the start time it was given.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

public final class LoginAssistedObserver extends KNetObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AccountLoginPresenter presenter;
    public final long startTime;

    @Override
    public final void onStart(io.reactivex.disposables.Disposable disposable) {
        this.presenter.disposables.add(disposable);
    }

    @Override
    public final void onFailure(String msg) {
        // A transport failure is timed with code 3, and the view gets -1 with the fixed
        // network-error text.
        LoginEventTracker.reportTiming("sso_auth_associate_assisted", 3, this.startTime);
        this.presenter.view.onError(-1, "网络异常");
    }

    @Override
    public final void onResult(Object result) {
        handleResponse((LoginResponse) result);
    }

    public LoginAssistedObserver(AccountLoginPresenter accountLoginPresenter, long startTime) {
        this.presenter = accountLoginPresenter;
        this.startTime = startTime;
    }

    /**
     * Code 200 calls onLoginSuccess and code 200242 calls onNeedCheckTodo, with a null URL sent as
     * "". Any other code calls onError with the server's code and message.
     */
    private void handleResponse(LoginResponse response) {
        LoginEventTracker.reportTiming("sso_auth_associate_assisted", response.getCode(), this.startTime);
        CommonUtils.logMessage(this, "loginAssisted code=" + response.getCode() + "&msg=" + response.getMsg());
        if (response.getCode() == 200) {
            this.presenter.view.onLoginSuccess(response);
        } else if (response.getCode() == 200242) {
            this.presenter.view.onNeedCheckTodo(response.getData().getTodoCheckUrl() == null ? "" : response.getData().getTodoCheckUrl());
        } else {
            this.presenter.view.onError(response.getCode(), response.getMsg());
            CommonUtils.logMessage("AuthListPresenter", "checkYodaCode =" + response.getCode());
        }
    }
}
