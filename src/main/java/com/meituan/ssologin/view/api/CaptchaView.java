package com.meituan.ssologin.view.api;

import com.meituan.ssologin.retrofit.IBaseView;

/**
 * The image captcha dialog: shows the captcha image and messages, and learns the verification
 * result.
 */
public interface CaptchaView extends IBaseView {
    void showCaptchaImage(String captchaImage);

    void showCaptchaMessage(String captchaMessage);

    void showVerifyError(String msg);

    void showErrorAndRefresh(String errMsg);

    void onVerifySuccess();
}
