package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.AssistCodeView;

import io.reactivex.disposables.Disposable;

public final class AssistedLoginObserver extends KNetObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AssistedLoginPresenter presenter;
    public final long mStartTime;

    public AssistedLoginObserver(AssistedLoginPresenter assistedLoginPresenter, long j) {
        this.presenter = assistedLoginPresenter;
        this.mStartTime = j;
    }

    // Typed form of onResult; not called.
    private void handleResult(LoginResponse loginResponse) {
        LoginEventTracker.reportTiming("sso_auth_associate_assisted", loginResponse.getCode(), this.mStartTime);
        CommonUtils.logMessage(this, "loginAssisted code=" + loginResponse.getCode());
        if (loginResponse.getCode() == 200) {
            this.presenter.view.onLoginSuccess(loginResponse);
        } else if (loginResponse.getCode() == 200242) {
            AssistCodeView assistCodeView = this.presenter.view;
            String todoCheckUrl = loginResponse.getData().getTodoCheckUrl();
            if (todoCheckUrl == null) {
                todoCheckUrl = "";
            }
            assistCodeView.onNeedCheckTodo(todoCheckUrl);
        } else {
            this.presenter.view.onAssistError(loginResponse.getCode(), loginResponse.getMsg());
            CommonUtils.logMessage(this, "checkYodaCode =" + loginResponse.getCode());
        }
    }

    @Override
    public final void onResult(Object result) {
        LoginResponse loginResponse = (LoginResponse) result;
        LoginEventTracker.reportTiming("sso_auth_associate_assisted", loginResponse.getCode(), this.mStartTime);
        CommonUtils.logMessage(this, "loginAssisted code=" + loginResponse.getCode());
        if (loginResponse.getCode() == 200) {
            this.presenter.view.onLoginSuccess(loginResponse);
        } else if (loginResponse.getCode() == 200242) {
            // Only this branch reads getData(); a null data object throws here rather than
            // reaching the view.
            AssistCodeView assistCodeView = this.presenter.view;
            String todoCheckUrl = loginResponse.getData().getTodoCheckUrl();
            if (todoCheckUrl == null) {
                todoCheckUrl = "";
            }
            assistCodeView.onNeedCheckTodo(todoCheckUrl);
        } else {
            // Failures of this step go to onAssistError rather than onError, keeping them apart
            // from the request-code step's error handling.
            this.presenter.view.onAssistError(loginResponse.getCode(), loginResponse.getMsg());
            CommonUtils.logMessage(this, "checkYodaCode =" + loginResponse.getCode());
        }
    }

    @Override
    public final void onFailure(String str) {
        // Network failure: the incoming message is dropped, and the view gets code -1 with a fixed
        // short network-error text, timed with code 3.
        LoginEventTracker.reportTiming("sso_auth_associate_assisted", 3, this.mStartTime);
        this.presenter.view.onAssistError(-1, "网络异常");
    }

    @Override
    public final void onStart(Disposable disposable) {
        // Registered in the presenter's disposables, so dispose() can cancel a pending login.
        this.presenter.disposables.add(disposable);
    }
}
