package com.meituan.mmp.lib.executor;

/**
 * Runs work later on the main thread, never inside the caller's own call.
 */
public final class DelayedExecutor {

    private DelayedExecutor() {
    }

    public static void execute(Runnable task) {
        TaskExecutors.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskExecutors.postDelayed(task, delayMillis);
    }
}
