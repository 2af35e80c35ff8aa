/*
 * Handles the reply to the captcha image request made by device id in
 * CaptchaPresenter.loadCaptchaByDeviceId. After PatchProxy gets the chance to take over, it
 * reports timing under sso_get_pass_captcha. It then shows the returned image, asks the view to
 * degrade, or shows a fixed failure message through showCaptchaMessage. Network failures take the
 * same fixed-message path and report code 3.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.response.IamImgCaptchaResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

import io.reactivex.disposables.Disposable;

/**
 *  根据设备id获取验证码 subscriber
 */

public final class IamCaptchaSubscriber extends KNetObserver<IamImgCaptchaResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final CaptchaPresenter presenter;
    /**
     * Uptime taken by the presenter just before the request; the elapsed time is measured from it.
     */
    public final long startTime;

    public IamCaptchaSubscriber(CaptchaPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public final void onStart(Disposable d) {
        // Puts the subscription in the presenter's shared disposables alongside its other captcha
        // requests.
        presenter.disposables.add(d);
    }

    @Override
    public final void onResult(IamImgCaptchaResponse response) {
        // If PatchProxy supports this method, accessDispatch handles the call and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                "c2bd71e20e4e4f43331b5df7c3a106aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect,
                    false, "c2bd71e20e4e4f43331b5df7c3a106aa");
            return;
        }
        LoginEventTracker.reportTiming("sso_get_pass_captcha",
                response.getStatus(), startTime);
        // Success is judged by getStatus alone, and getError().getCode() is read only otherwise.
        // Any non-200 status whose error code is not 20034 ends with the fixed message, and the
        // server's message is not shown.
        if (response.getStatus() == 200) {
            CaptchaPresenter.getView(presenter).showCaptchaImage(response.getData().getCaptcha());
        } else if (response.getError().getCode() == 20034) {
            CaptchaPresenter.getView(presenter).needDegraded();
        } else {
            CaptchaPresenter.getView(presenter).showCaptchaMessage("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
    }

    @Override
    public final void onFailure(String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{errorMessage}, this, changeQuickRedirect,
                false, "fd5a783b4e5344d53c7ce64f70c26b00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorMessage}, this, changeQuickRedirect,
                    false, "fd5a783b4e5344d53c7ce64f70c26b00");
            return;
        }
        LoginEventTracker.reportTiming("sso_get_pass_captcha",
                3, startTime);
        // A failed request shows the same fixed text as a failed reply, so the user sees one
        // message for both.
        CaptchaPresenter.getView(presenter).showCaptchaMessage("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
    }
}
