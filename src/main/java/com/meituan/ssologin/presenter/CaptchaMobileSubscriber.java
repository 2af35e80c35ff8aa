/*
 * Handles the server reply to a login captcha check sent by CaptchaPresenter.checkCaptcha. The
 * presenter creates it with the request start time, and onStart hands the subscription to the
 * presenter's disposables. onResult and onFailure first report timing under the same event name,
 * then make one CaptchaView call: success, a fixed error text, an error with refresh, or a
 * degrade. Each of these two callbacks first lets PatchProxy take over the call.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.response.CheckCaptchaResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

import io.reactivex.disposables.Disposable;

/**
 * 登录验证码校验 subscriber
 */

public final class CaptchaMobileSubscriber extends KNetObserver<CheckCaptchaResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CaptchaPresenter presenter;
    /**
     * Uptime in milliseconds taken just before the request was sent; reportTiming measures the
     * elapsed time from it.
     */
    public final long startTime;

    public CaptchaMobileSubscriber(CaptchaPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public final void onStart(Disposable d) {
        // Adds the subscription to the presenter's disposables, the same collection every captcha
        // subscriber of this presenter adds to.
        presenter.disposables.add(d);
    }

    @Override
    public final void onResult(CheckCaptchaResponse response) {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                "bfd9ca9d7466c3519f6dd057b8ddb899", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect,
                    false, "bfd9ca9d7466c3519f6dd057b8ddb899");
            return;
        }
        // Timing is reported before any branching, so every server reply, successful or not, is
        // recorded with its code.
        LoginEventTracker.reportTiming("sso_login_check_captcha",
                response.getCode(), startTime);
        // Code 200 means verified. Code 1000 shows a fixed text and ignores the server message.
        // Code 121019 shows the server message and asks the view to refresh. Code 20034 asks the
        // view to degrade. Any other code, for example 500, shows the server's own message.
        if (response.getCode() == 200) {
            CaptchaPresenter.getView(presenter).onVerifySuccess();
        } else if (response.getCode() == 1000) {
            CaptchaPresenter.getView(presenter).showVerifyError("\u9a8c\u8bc1\u7801\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        } else if (response.getCode() == 121019) {
            CaptchaPresenter.getView(presenter).showErrorAndRefresh(response.getMsg());
        } else if (response.getCode() == 20034) {
            CaptchaPresenter.getView(presenter).needDegraded();
        } else {
            CaptchaPresenter.getView(presenter).showVerifyError(response.getMsg());
        }
    }

    @Override
    public final void onFailure(String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{errorMessage}, this, changeQuickRedirect, false,
                "33c7d1e260133be30018f8a0e4b9a2fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorMessage}, this,
                    changeQuickRedirect, false, "33c7d1e260133be30018f8a0e4b9a2fb");
            return;
        }
        // A failure carries no server code, so the fixed code 3 is reported; errorMessage is not
        // shown, and the view gets the same fixed text as code 1000.
        LoginEventTracker.reportTiming("sso_login_check_captcha",
                3, startTime);
        CaptchaPresenter.getView(presenter).showVerifyError("\u9a8c\u8bc1\u7801\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
    }
}
