/*
 * Count-down timer that forwards each tick and the final finish to a listener, so callers can
 * react without subclassing CountDownTimer.
 */
package com.meituan.android.edfu.cardscanner.ui;

import android.os.CountDownTimer;

import com.meituan.android.paladin.Paladin;

public final class TickCountDownTimer extends CountDownTimer {
    static {
        Paladin.record(-4368267799507270043L);
    }

    /**
     * May be null or replaced at any time; callbacks that find it null are dropped.
     */
    public TickListener listener;

    public TickCountDownTimer(long millisInFuture, long countDownInterval, TickListener tickListener) {
        super(millisInFuture, countDownInterval);
        listener = tickListener;
    }


    @Override
    public final void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick2(millisUntilFinished);
        }
    }

    @Override
    public final void onFinish() {
        if (listener != null) {
            listener.onFinish2();
        }
    }

    public interface TickListener {
        void onTick2(long millisUntilFinished);

        void onFinish2();
    }
}
