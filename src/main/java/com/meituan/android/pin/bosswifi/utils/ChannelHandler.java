package com.meituan.android.pin.bosswifi.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to one looper, with the delayed-task names the receivers and connectors use.
 */
public class ChannelHandler extends Handler {

    public ChannelHandler(Looper looper) {
        super(looper);
    }

    public final void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public final void postDelayedTask(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public final void removeTask(Runnable task) {
        if (task != null) {
            removeCallbacks(task);
        }
    }

    /**
     * Arms a timeout: any earlier posting of the same task is cancelled first.
     */
    public final void start(Runnable task, long delayMillis) {
        removeTask(task);
        postDelayed(task, delayMillis);
    }

    public final void stop(Runnable task) {
        removeTask(task);
    }
}
