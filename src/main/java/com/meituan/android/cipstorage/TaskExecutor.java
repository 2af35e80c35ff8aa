/*
 * Schedules Runnables immediately, after a delay, urgently, when idle or in the background, and
 * can cancel a posted task; implementations decide which threads run them.
 */
package com.meituan.android.cipstorage;

public interface TaskExecutor {

    void post(Runnable task);

    void postDelayed(Runnable task, long delayMills);

    @Deprecated
    void postDelayedCompat(Runnable task, long delayMills, boolean isForeground);

    void postUrgent(Runnable task);

    void postUrgentDelayed(Runnable task, long delayMills);

    void postIdle(Runnable task);

    void postBackground(Runnable task);

    void cancel(Runnable task);
}
