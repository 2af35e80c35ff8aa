/*
 * Runs a task again and again on an Android Handler, with a fixed delay between runs. start posts
 * the first tick message and marks the timer as ticking. Each handled tick runs the task and posts
 * the next tick, and stop removes any pending tick. The Handler is built with the
 * Handler(Callback) constructor, so ticks arrive on the looper of the thread that built the timer,
 * and that thread needs a looper. Only one tick message is ever kept pending at a time.
 */
package com.meituan.msc.mmpviews.swiper;

import android.os.Handler;
import android.os.Message;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RepeatTimer {
    public static final int MSG_TICK = 4097;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Handler handler;
    // true while no tick is scheduled
    public volatile boolean running;
    public long delayMillis;

    static {
        Paladin.record(5277973131967049803L);
    }

    public static long getDelayMillis(RepeatTimer repeatTimer) {
        return repeatTimer.delayMillis;
    }

    public static Handler getHandler(RepeatTimer repeatTimer) {
        return repeatTimer.handler;
    }

    public RepeatTimer(final Runnable task) {
        // Starts idle, so the first start() call is the one that posts a tick.
        this.running = true;
        this.handler = new Handler(new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean handleMessage(final Message msg) {
                task.run();
                // Reschedules after every run that was not stopped using the current delayMillis, so a start() call
                // made while ticking changes the interval from the next tick on.
                if (!RepeatTimer.this.running && !RepeatTimer.getHandler(RepeatTimer.this).hasMessages(RepeatTimer.MSG_TICK)) {
                    RepeatTimer.getHandler(RepeatTimer.this).sendEmptyMessageDelayed(RepeatTimer.MSG_TICK, RepeatTimer.getDelayMillis(RepeatTimer.this));
                }
                return true;
            }
        });
    }

    public final void start(final long delayMillis) {
        this.delayMillis = delayMillis;
        // When already ticking, only the delay is updated, so repeated start calls never queue
        // extra ticks.
        if (this.running) {
            this.handler.sendEmptyMessageDelayed(RepeatTimer.MSG_TICK, delayMillis);
            this.running = false;
        }
    }

    public final void stop() {
        // Stopping an idle timer does nothing.
        if (!this.running) {
            this.handler.removeMessages(RepeatTimer.MSG_TICK);
            this.running = true;
        }
    }
}
