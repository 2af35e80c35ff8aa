package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.os.CountDownTimer;

/**
 * VerifyPhoneActivity's 60 s resend lock on the get-code view (texts as RegisterActivity's
 * countdown). Written from its caller (not the original).
 */
final class VerifyCaptchaTimer extends CountDownTimer {
    private final VerifyPhoneActivity activity;

    VerifyCaptchaTimer(VerifyPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.mTvGetCaptcha.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        activity.mTvGetCaptcha.setEnabled(true);
        activity.mTvGetCaptcha.setText("获取验证码");
    }
}
