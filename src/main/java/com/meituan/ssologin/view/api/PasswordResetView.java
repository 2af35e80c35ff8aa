/*
 * Callbacks for a password reset: success, failure with a message, or an invalid captcha.
 */
package com.meituan.ssologin.view.api;

import com.meituan.ssologin.retrofit.IBaseView;

public interface PasswordResetView extends IBaseView {
    void onCaptchaInvalid(String str);

    void resetPasswordFailed(String str);

    void resetPasswordSuccess();
}
