/*
 * Handles the reply to an IAM image captcha verification sent by
 * CaptchaPresenter.verifyIamCaptcha. It reports timing under one event name, then tells the view
 * about success, a degrade, or an error message. Unlike the other captcha subscribers, it has no
 * PatchProxy check.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.IamBaseResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

import io.reactivex.disposables.Disposable;

/**
 * IAM 图片验证码校验 subscriber
 */

public final class CaptchaRequestSubscriber extends KNetObserver<IamBaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CaptchaPresenter presenter;
    public final long startTime;

    public CaptchaRequestSubscriber(CaptchaPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }


    @Override
    public final void onStart(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public final void onResult(IamBaseResponse response) {
        // The reported value is getStatus. The nested error code is read only when the status is
        // not 200. For example, status 400 with error code 20034 leads to needDegraded.
        LoginEventTracker.reportTiming("sso_verify_pass_captcha",
                response.getStatus(), startTime);
        if (response.getStatus() == 200) {
            CaptchaPresenter.getView(presenter).onVerifySuccess();
        } else if (response.getError().getCode() == 20034) {
            CaptchaPresenter.getView(presenter).needDegraded();
        } else {
            CaptchaPresenter.getView(presenter).showVerifyError(response.getError().getMessage());
        }
    }

    @Override
    public final void onFailure(String errorMessage) {
        // Failures report the fixed code 3 and show a fixed text; errorMessage is not passed to
        // the view.
        LoginEventTracker.reportTiming("sso_verify_pass_captcha",
                3, startTime);
        CaptchaPresenter.getView(presenter).showVerifyError("\u9a8c\u8bc1\u7801\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
    }
}
