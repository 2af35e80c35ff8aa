/*
 * Handles the server reply to a third-party channel login started by LoginPresenter2.channelLogin.
 * It reports the request timing under one event name and forwards the outcome to the presenter's
 * view.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

    public final class ChannelLoginSubscriber extends KNetObserver<LoginResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final LoginPresenter2 presenter;
        public final long startTime;

        public ChannelLoginSubscriber(LoginPresenter2 presenter, long startTime) {
            this.presenter = presenter;
            this.startTime = startTime;
        }

        @Override
        public void onStart(io.reactivex.disposables.Disposable d) {
            // Registering with the presenter's shared disposables ties this in-flight login to
            // that presenter's set of subscriptions.
            presenter.disposables.add(d);
        }

        @Override
        public void onResult(LoginResponse loginResponse) {
            LoginEventTracker.reportTiming("sso_login_auth_third", loginResponse.getCode(), startTime);
            // Only code 200 counts as success; for example, code 401 goes to onLoginFailed with
            // the server's message.
            if (loginResponse.getCode() == 200) {
                LoginPresenter2.getView(presenter).onLoginSuccess(loginResponse);
            } else {
                LoginPresenter2.getView(presenter).onLoginFailed(loginResponse.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            // onFailure carries only a message, so the fixed value 3 is reported in place of a
            // response code.
            LoginEventTracker.reportTiming("sso_login_auth_third", 3, startTime);
            LoginPresenter2.getView(presenter).onLoginFailed(error);
        }
    }
