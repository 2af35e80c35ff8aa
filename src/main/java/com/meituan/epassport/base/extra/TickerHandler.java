/*
 * Runs a countdown on the handler's thread by posting one delayed message per interval and
 * reporting each step to a listener. startTicker resets remain to total, calls onBefore and posts
 * the first message. Each delivery decrements remain and then either calls onNext and posts again,
 * or, once remain reaches zero, sets stopped and calls onComplete.
 */
package com.meituan.epassport.base.extra;

import android.os.Handler;
import android.os.Message;

import com.meituan.android.paladin.Paladin;

public class TickerHandler extends Handler {
    public static final int MSG_TIMER_ID = 12306;

    public boolean stopped = true;
    public long interval;
    public long total;
    public long remain = 60;

    public TickerHandlerListener listener;

    static {
        Paladin.record(-1996213876386637862L);
    }

    /**
     * Defaults to a 1000 ms interval and 60 steps.
     */
    public TickerHandler(TickerHandlerListener listener) {
        this.listener = listener;
        this.interval = 1000;
        this.total = 60;
        this.remain = this.total;
    }

    public TickerHandler(TickerHandlerListener listener, long interval, long total) {
        this.listener = listener;
        this.interval = interval;
        this.total = total;
        this.remain = this.total;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_TIMER_ID:
                remain--;
                // With total 3 the listener sees onBefore(3), onNext(2), onNext(1), then
                // onComplete, so onNext runs total minus one times.
                if (remain <= 0) {
                    stopped = true;
                    listener.onComplete();
                } else {
                    listener.onNext(remain);
                    tick();
                }
                break;
            default:
                break;
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public void startTicker() {
        stopped = false;
        remain = total;
        listener.onBefore(remain);
        tick();
    }

    public void tick() {
        sendEmptyMessageDelayed(MSG_TIMER_ID, interval);
    }

    public interface TickerHandlerListener {
        /**
         * on ticker start
         */
        void onBefore(long remain);

        /**
         * on ticker update
         */
        void onNext(long remain);

        /**
         * on ticker complete
         */
        void onComplete();
    }
}
