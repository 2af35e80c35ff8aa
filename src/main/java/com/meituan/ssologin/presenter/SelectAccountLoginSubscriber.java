/*
 * Maps the server reply to a select-account login onto LoginPresenter2's view. Each reply is first
 * logged and timed. A 200 is then split by its data type, other codes go to specific callbacks,
 * and onLoginFailed is the fallback. Its onStart does nothing, so the subscription is not added to
 * the presenter's disposables.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

    public final class SelectAccountLoginSubscriber extends KNetObserver<LoginResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final LoginPresenter2 presenter;
        public final long startTime;


        public SelectAccountLoginSubscriber(LoginPresenter2 presenter, long startTime) {
            this.presenter = presenter;
            this.startTime = startTime;
        }

        @Override
        public void onStart(io.reactivex.disposables.Disposable d) {
        }

        @Override
        public void onResult(final LoginResponse loginResponse) {
            CommonUtils.logMessage(this, "selectAccountLogin onResult code : " + loginResponse.getCode());
            LoginEventTracker.reportTiming("sso_login_select_account", loginResponse.getCode(), startTime);
            // On code 200 the data object must be present: type "pass" goes to onLoginSuccess,
            // "auth" goes to needAuthLogin with the auth way and factor list, and "lock" goes to
            // onAccountLocked. equals on the literal tolerates a null type, but any other type,
            // null included, reaches no view callback.
            if (loginResponse.getCode() == 200) {
                if ("pass".equals(loginResponse.getData().getType())) {

                    LoginPresenter2.getView(presenter).onLoginSuccess(loginResponse);
                } else if ("auth".equals(loginResponse.getData().getType())) {

                    LoginPresenter2.getView(presenter).needAuthLogin(loginResponse.getData().getAuthWay(), loginResponse.getData().getFactorList());
                } else if ("lock".equals(loginResponse.getData().getType())) {

                    LoginPresenter2.getView(presenter).onAccountLocked(loginResponse.getMsg());
                }
            } else if (loginResponse.getCode() == 20020 || loginResponse.getCode() == 20024) {

                // Codes 20020 and 20024 both ask for an image captcha; 20024 is distinct from the
                // six-digit 200242 handled further down.
                LoginPresenter2.getView(presenter).verifyCodeNeedImgCaptcha();
            } else if (loginResponse.getCode() == 20025 || loginResponse.getCode() == 20026) {

                // Both 20025 and 20026 pass the server message to onWarning, and 20022 or 20003
                // below pass it to onNeedModifyPassword.
                LoginPresenter2.getView(presenter).onWarning(loginResponse.getMsg());
            } else if (loginResponse.getCode() == 20022 || loginResponse.getCode() == 20003) {

                LoginPresenter2.getView(presenter).onNeedModifyPassword(loginResponse.getMsg());
            } else if (loginResponse.getCode() == 20034) {

                LoginPresenter2.getView(presenter).needDegraded();
            } else if (loginResponse.getCode() == 200242) {
                LoginPresenter2.getView(presenter).onNeedCheckTodo(loginResponse.getData().getTodoCheckUrl() == null ? "" : loginResponse.getData().getTodoCheckUrl());
            } else {
                    LoginPresenter2.getView(presenter).onLoginFailed(loginResponse.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            // With no response, the fixed value 3 is reported as the code.
            LoginEventTracker.reportTiming("sso_login_select_account", 3, startTime);
            LoginPresenter2.getView(presenter).onLoginFailed(error);
        }
    }
