/*
 * Wraps Android's CountDownTimer so that each tick and the final expiry are passed to the
 * TimerCallback given at construction. The inherited start() begins the countdown, and a null
 * listener turns both events into no-ops.
 */
package com.meituan.passport.dialogs.timer;

import android.os.CountDownTimer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallbackCountDownTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1346710557407379581L);
    }

    public CallbackCountDownTimer(long millisInFuture, long countDownInterval,
                                  TimerCallback callback) {
        super(millisInFuture, countDownInterval);
        Object[] objArr = {new Long(millisInFuture), new Long(countDownInterval), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, construction is handed to accessDispatch and returns
        // early, so listener stays unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        listener = callback;
    }

    public interface TimerCallback {
        void onTick3();

        void onFinish3();
    }

    /**
     * This field is public and mutable, so it can be swapped or cleared while the timer runs; each
     * handler copies it to a local before the null check.
     */
    public TimerCallback listener;

    @Override
    public final void onTick(long millisUntilFinished) {
        TimerCallback callback = listener;
        if (callback != null) {
            callback.onTick3();
        }
    }

    @Override
    public final void onFinish() {
        TimerCallback callback = listener;
        if (callback != null) {
            callback.onFinish3();
        }
    }
}
