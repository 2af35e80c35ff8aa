package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.os.Handler;

import java.util.TimerTask;

/**
 * One tick of BindPhoneActivity's 60-second resend lock: counts down once a second and hands the
 * button update to the activity's handler (message 1, MSG_COUNT_DOWN). Stops itself at zero or
 * once the activity dropped its handler. Written from its caller (not the original).
 */
final class CountDownTask extends TimerTask {
    private final BindPhoneActivity activity;

    CountDownTask(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Handler handler = activity.mCountDownHandler;
        if (handler == null) {
            cancel();
            return;
        }
        activity.countDownSeconds--;
        if (activity.countDownSeconds <= 0) {
            cancel();
        }
        handler.sendEmptyMessage(1);
    }
}
