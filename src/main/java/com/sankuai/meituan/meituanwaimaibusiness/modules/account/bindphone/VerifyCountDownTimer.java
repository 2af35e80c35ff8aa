package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.os.CountDownTimer;

/**
 * PhoneVerifyFragment's resend lock: shows the seconds left on the get-code view and enables it
 * again at the end (as RebindNewPhoneFragment's timer does). Written from its caller (not the
 * original).
 */
final class VerifyCountDownTimer extends CountDownTimer {
    private final PhoneVerifyFragment fragment;

    VerifyCountDownTimer(PhoneVerifyFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.getCodeView.setText((millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onFinish() {
        fragment.getCodeView.setText("获取验证码");
        fragment.getCodeView.setEnabled(true);
    }
}
