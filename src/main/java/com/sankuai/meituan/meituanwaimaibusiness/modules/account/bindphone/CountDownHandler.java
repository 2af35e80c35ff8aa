package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Updates BindPhoneActivity's get-code button on the main thread for each CountDownTask tick:
 * disabled with the seconds left while counting, enabled again at zero. Holds the activity weakly.
 * Written from its caller (not the original); texts as RegisterActivity's countdown shows them.
 */
final class CountDownHandler extends Handler {
    private final WeakReference<BindPhoneActivity> activityRef;

    CountDownHandler(BindPhoneActivity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<BindPhoneActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        BindPhoneActivity activity = activityRef.get();
        if (activity == null || msg.what != 1) {
            return;
        }
        int seconds = activity.countDownSeconds;
        if (seconds > 0) {
            activity.changeGetCaptchaButton(false, seconds + "秒后重新获取");
        } else {
            activity.changeGetCaptchaButton(true, "获取验证码");
        }
    }
}
