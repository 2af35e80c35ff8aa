package com.meituan.android.yoda.util;

import android.os.CountDownTimer;

import com.meituan.android.yoda.interfaces.ValueListener;

/**
 * Counts down for a resend button: on each tick the listener gets the seconds left as the button
 * text ("59s"), and the finish action runs at the end.
 */
public final class CountDownHelper {

    private final CountDownTimer timer;
    private boolean running;

    private CountDownHelper(long totalMillis, long intervalMillis, final ValueListener<String> tick, final Runnable finish) {
        timer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tick != null) {
                    tick.onEvent((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                running = false;
                if (finish != null) {
                    finish.run();
                }
            }
        };
    }

    public static CountDownHelper create(long totalMillis, long intervalMillis, ValueListener<String> tick, Runnable finish) {
        return new CountDownHelper(totalMillis, intervalMillis, tick, finish);
    }

    public void start() {
        running = true;
        timer.start();
    }

    public void cancel() {
        running = false;
        timer.cancel();
    }

    public boolean isRunning() {
        return running;
    }
}
