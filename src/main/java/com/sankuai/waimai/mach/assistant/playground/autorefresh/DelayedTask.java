/*
 * Runs a task on a Handler again and again, every delayMillis, until cancel is called. start sets
 * the scheduled flag and posts a wrapper Runnable once. Each run of the wrapper calls the given
 * task and then posts itself again through postWithDelay, which posts only while scheduled is
 * true. cancel clears the flag and removes pending posts, so a run already in progress does not
 * post again.
 */
package com.sankuai.waimai.mach.assistant.playground.autorefresh;

import android.os.Handler;
import android.util.Log;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

/**
 * 延时任务，支持重复和延时
 */
public final class DelayedTask {
    public long delayMillis;
    public Handler handler;
    public Runnable task;
    /**
     * Blocks double posting: start refuses while this is true, and postWithDelay posts nothing
     * while it is false.
     */
    public boolean scheduled = false;

    public DelayedTask(@IntRange(from = 1) long delayMillis, @NonNull Handler handler, @NonNull final Runnable task) {
        this.delayMillis = delayMillis;
        this.handler = handler;
        this.task = new Runnable() {
            @Override
            public final void run() {
                // An exception from the task is logged and the repetition continues.
                try {
                    task.run();
                } catch (Exception e) {
                    Log.e("DelayedTask", "task run failed", e);
                }
                scheduleWithDelay(DelayedTask.this, 0);
            }
        };
    }

    /**
     * 以默认延时启动任务
     *
     * @return 任务已被启动返回 true，任务已被预定则返回 false
     */
    public boolean startImmediately() {
        // The first run still waits delayMillis; only the extra delay is zero.
        return start(0);
    }

    /**
     * 等待 delayMillis + additionalDelayMillis 后开始执行
     *
     * @return 任务已被启动返回 true，任务已被预定则返回 false
     */
    public final boolean start(long additionalDelayMillis) {
        if (!scheduled) {
            scheduled = true;
            postWithDelay(additionalDelayMillis);
            return true;
        }
        return false;
    }

    private void postWithDelay(long additionalDelayMillis) {
        if (scheduled) {
            handler.postDelayed(task, delayMillis + additionalDelayMillis);
        }
    }

    public void cancel() {
        scheduled = false;
        handler.removeCallbacks(task);
    }

    public static void scheduleWithDelay(DelayedTask delayedTask, long additionalDelayMillis) {
        delayedTask.postWithDelay(additionalDelayMillis);
    }
}
