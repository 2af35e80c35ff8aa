/*
 * Counts down on the thread whose Looper created the handler, by posting a delayed message to
 * itself each interval and reporting progress to a listener. startTicker resets the count and
 * calls onBefore with the total. Each message lowers the remaining count, then either reports it
 * through onNext and schedules the next tick, or marks the ticker stopped and calls onComplete.
 */
package com.meituan.epassport.core.view.extra;

import android.os.Handler;
import android.os.Message;

import com.meituan.android.paladin.b;

public class TickerHandler extends Handler {

    private static final int MSG_TIMER_ID = 12306;
    private TickerHandlerListener listener;
    private long interval;
    private long total;
    private long remain;
    /**
     * True until startTicker runs, and true again once the count reaches zero.
     */
    private boolean stopped = true;

    static {
        b.a("cd54e8c2e71f1257ad3667e57556a280");
    }

    /**
     * Defaults to 60 ticks one second apart.
     */
    public TickerHandler(TickerHandlerListener listener) {
        this.remain = 60;
        this.listener = listener;
        this.interval = 1000L;
        this.total = 60L;
        this.remain = total;
    }

    public TickerHandler(TickerHandlerListener listener, long interval, long total) {
        this.remain = 60;
        this.listener = listener;
        this.interval = interval;
        this.total = total;
        this.remain = total;
    }

    @Override
    public void handleMessage(Message msg) {
        // Example with total 60: onNext receives 59 down to 1, and the 60th message brings remain
        // to 0, which calls onComplete instead.
        if (msg.what == MSG_TIMER_ID) {
            remain--;
            if (remain <= 0) {
                stopped = true;
                listener.onComplete();
            } else {
                listener.onNext(remain);
                tick();
            }
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public void startTicker() {
        stopped = false;
        remain = total;
        listener.onBefore(total);
        tick();
    }

    public void tick() {
        sendEmptyMessageDelayed(MSG_TIMER_ID, interval);
    }

    public interface TickerHandlerListener {
        void onBefore(long remain);

        void onNext(long remain);

        void onComplete();
    }
}
