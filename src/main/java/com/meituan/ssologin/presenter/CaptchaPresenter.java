/*
 * Drives the image captcha screen: it loads a captcha and later checks the user's answer, choosing
 * between two backends by captchaMode. When captchaMode equals ImgAuthCodeFragment.defaultFrom,
 * loading uses the login-context request and checking uses checkCaptcha2. Any other mode loads by
 * device id and verifies through the IAM request. Each request stamps the uptime, runs the
 * CaptchaApi call through RxHelper, and subscribes a matching subscriber. That subscriber reports
 * timing, adds its subscription to this presenter's inherited disposables, and calls the view
 * through getView.
 */
package com.meituan.ssologin.presenter;

import android.content.Context;
import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.biz.api.CaptchaApi;
import com.meituan.ssologin.biz.impl.CaptchaImpl;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.CaptchaRequest;
import com.meituan.ssologin.entity.request.VerifyIamImgCaptchaRequest;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.view.api.CaptchaView;
import com.meituan.ssologin.view.fragment.ImgAuthCodeFragment;

public final class CaptchaPresenter extends BasePresenter2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public CaptchaApi service;
    public CaptchaView view;
    /**
     * Set in the constructor from the from argument; both loadCaptcha and verifyCaptcha branch on
     * it, so the load and the check use the same backend pair while it is unchanged.
     */
    public int captchaMode;

    static {
        Paladin.record(7579967710018457312L);
    }

    /**
     * Static accessor the subscribers use to reach the view.
     */
    public static CaptchaView getView(CaptchaPresenter presenter) {
        return presenter.view;
    }

    public CaptchaPresenter(CaptchaView view, int from) {
        this.view = view;
        this.captchaMode = from;
        // Each presenter creates its own CaptchaImpl as its CaptchaApi.
        service = new CaptchaImpl();
    }

    /**
     * 加载验证码
     */
    public final void loadCaptcha(RiskRuleLoginContext context) {
        // This mode test must match the one in verifyCaptcha, so a captcha loaded from one backend
        // is checked by that same backend.
        if (this.captchaMode == ImgAuthCodeFragment.defaultFrom)
            requestCaptcha(context);
        else {
            String deviceId = AppInfo.getInstance().getDeviceId();
            loadCaptchaByDeviceId(deviceId);
        }
    }

    /***
     *  根据设备id获取验证码
     * @param deviceId 设备id
     */

    private void loadCaptchaByDeviceId(String deviceId) {
        // uptimeMillis does not follow wall-clock changes, so the measured duration stays valid
        // even if the device clock is changed mid-request.
        long startTime = SystemClock.uptimeMillis();
        service.getIamImgCaptcha2(deviceId)
                .compose(RxHelper.singleModeThread())
                .subscribe(new IamCaptchaSubscriber(this, startTime));
    }

    /***
     *  根据登录上下文获取验证码
     * @param context 上下文
     */

    private void requestCaptcha(RiskRuleLoginContext context) {
        CaptchaRequest loginImgCaptchaRequest = new CaptchaRequest(context);
        long startTime = SystemClock.uptimeMillis();
        service.getLoginImgCaptcha2(loginImgCaptchaRequest)
                .compose(RxHelper.singleModeThread())
                .subscribe(new LoginCaptchaSubscriber(this, startTime));
    }

    /***
     * 校验验证码
     */
    public void verifyCaptcha(Context context, String requestCode, String username, String captchaCode) {
        // requestCode is used only in the default mode; the IAM path ignores it and builds its
        // risk context from context instead.
        if (this.captchaMode == ImgAuthCodeFragment.defaultFrom) {
            checkCaptcha(requestCode, username, captchaCode);
        } else
            verifyIamCaptcha(context, username, captchaCode);
    }


    /***
     * 校验验证码
     */
    private void checkCaptcha(String requestCode, String username, String captchaCode) {
        long startTime = SystemClock.uptimeMillis();
        service.checkCaptcha2(requestCode, username, captchaCode)
                .compose(RxHelper.singleModeThread(view))
                .subscribe(new CaptchaMobileSubscriber(this, startTime));
    }


    /***
     * IAM 图片验证码校验
     */
    private void verifyIamCaptcha(Context context, String username, String captchaCode) {
        VerifyIamImgCaptchaRequest verifyIamImgCaptchaRequest = new VerifyIamImgCaptchaRequest(
                username, captchaCode, CommonUtils.getRiskRuleLoginContext(context));
        long startTime = SystemClock.uptimeMillis();
        service.verifyIamImgCaptcha2(verifyIamImgCaptchaRequest)
                .compose(RxHelper.singleModeThread(view))
                .subscribe(new CaptchaRequestSubscriber(this, startTime));
    }
}
