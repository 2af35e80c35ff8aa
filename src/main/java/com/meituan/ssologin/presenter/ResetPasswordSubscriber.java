/*
 * Routes the server reply to a password reset to one of four PasswordResetView callbacks, after
 * reporting its timing under one event name.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.IamBaseResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

    public final class ResetPasswordSubscriber extends KNetObserver<IamBaseResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ResetPasswordPresenter presenter;
        public final long startTime;

        public ResetPasswordSubscriber(ResetPasswordPresenter presenter, long startTime) {
            this.presenter = presenter;
            this.startTime = startTime;
        }

        @Override
        public void onStart(io.reactivex.disposables.Disposable d) {
            presenter.disposables.add(d);
        }

        @Override
        public void onResult(IamBaseResponse iamBaseResponse) {
            // Success is read from getStatus, while every branch below reads its code from
            // getError, so any non-200 reply must carry an error object.
            LoginEventTracker.reportTiming("sso_password_reset", iamBaseResponse.getStatus(), startTime);
            // Example: a non-200 reply with error code 300012 goes to onCaptchaInvalid with the
            // error message, error code 20034 goes to needDegraded, and any other code ends in
            // resetPasswordFailed.
            if (iamBaseResponse.getStatus() == 200) {
                ResetPasswordPresenter.getView(presenter).resetPasswordSuccess();
            } else if (iamBaseResponse.getError().getCode() == 300012) {
                ResetPasswordPresenter.getView(presenter).onCaptchaInvalid(iamBaseResponse.getError().getMessage());
            } else if (iamBaseResponse.getError().getCode() == 20034) {
                ResetPasswordPresenter.getView(presenter).needDegraded();
            } else {
                ResetPasswordPresenter.getView(presenter).resetPasswordFailed(iamBaseResponse.getError().getMessage());
            }
        }

        @Override
        public void onFailure(String error) {
            // onFailure has no response, so the fixed value 3 is reported as the status, and the
            // view gets the raw error text.
            LoginEventTracker.reportTiming("sso_password_reset", 3, startTime);
            ResetPasswordPresenter.getView(presenter).resetPasswordFailed(error);
        }
    }
