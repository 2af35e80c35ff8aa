/*
 * Drives the base view's text with an Android CountDownTimer. startCountDown replaces any running
 * timer with one that ticks every second. Each tick redraws the text through updateDisplay and
 * then notifies the optional listener, and finishing shows zero before calling onFinish5.
 */
package com.sankuai.meituan.retail.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RetailCustomCountDownView extends RetailBaseCustomCountView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CountDownTimer countDownTimer;

    public CountDownListener listener;

    static {
        Paladin.record(3373588182624655399L);
    }

    public RetailCustomCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CountDownListener {
        void onTick5(long remainTime);

        void onFinish5();
    }

    /**
     * A non-positive time cancels any running timer and returns, leaving the current text as it
     * is. The text is drawn once with the full time before start, so the view shows the starting
     * value without waiting for a tick.
     */
    @Override
    public final void startCountDown(long remainTime) {
        if (remainTime <= 0) {
            cancelTimer();
            return;
        }

        if (countDownTimer != null) {
            cancelTimer();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(remainTime, 1000) {
            @Override
            public final void onTick(long millisUntilFinished) {
                updateDisplay(millisUntilFinished);
                if (listener != null) {
                    listener.onTick5(millisUntilFinished);
                }
            }

            @Override
            public final void onFinish() {
                updateDisplay(0L);
                if (listener != null) {
                    listener.onFinish5();
                }
            }
        };

        updateDisplay(remainTime);
        countDownTimer.start();
    }

    @Override
    public final void cancelTimer() {
        // Stops the timer but keeps the reference; startCountDown clears it before building a new
        // one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setCustomDownCountListener(CountDownListener listener) {
        this.listener = listener;
    }

}
