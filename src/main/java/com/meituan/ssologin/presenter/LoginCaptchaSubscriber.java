/*
 * Handles the reply to the captcha image request built from the login risk context in
 * CaptchaPresenter.requestCaptcha. It mirrors IamCaptchaSubscriber but reads the flat getCode
 * value instead of a status with a nested error. It reports under sso_get_captcha. Each outcome
 * ends in one CaptchaView call: showCaptchaImage, needDegraded, or showCaptchaMessage with a fixed
 * text.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.response.LoginImgCaptchaResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

import io.reactivex.disposables.Disposable;

/**
 *  根据登录上下文获取验证码 subscriber
 */

public final class LoginCaptchaSubscriber extends KNetObserver<LoginImgCaptchaResponse>{

    public static ChangeQuickRedirect changeQuickRedirect;
    public final CaptchaPresenter presenter;
    /**
     * Uptime taken just before the request; reportTiming measures the elapsed time from it.
     */
    public final long startTime;

    public LoginCaptchaSubscriber(CaptchaPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public final void onStart(Disposable d) {
        // Adds the subscription to the presenter's shared disposables.
        presenter.disposables.add(d);
    }


    @Override
    public final void onResult(LoginImgCaptchaResponse response) {
        // When PatchProxy supports this method, accessDispatch runs instead and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                "48b69184ea00ca5a372f9b69f5849733", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect,
                    false, "48b69184ea00ca5a372f9b69f5849733");
            return;
        }
        // Every reply is timed with its code before the outcome is chosen.
        LoginEventTracker.reportTiming("sso_get_captcha",
                response.getCode(), startTime);
        // Code 200 shows the image from getData; 20034 degrades; any other code, for example 1000,
        // shows the fixed failure text, not the server message.
        if (response.getCode() == 200) {
            CaptchaPresenter.getView(presenter).showCaptchaImage(response.getData().getCaptcha());
        } else if (response.getCode() == 20034) {
            CaptchaPresenter.getView(presenter).needDegraded();
        } else {
            CaptchaPresenter.getView(presenter).showCaptchaMessage("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
    }

    @Override
    public final void onFailure(String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{errorMessage}, this, changeQuickRedirect,
                false, "2457a3fb85f52ca375bfad691cf8a338", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorMessage}, this,
                    changeQuickRedirect, false, "2457a3fb85f52ca375bfad691cf8a338");
            return;
        }
        // Failures have no server code, so the fixed code 3 is reported, and the same fixed text
        // as a failed reply is shown.
        LoginEventTracker.reportTiming("sso_get_captcha",
                3, startTime);
        CaptchaPresenter.getView(presenter).showCaptchaMessage("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
    }
}
