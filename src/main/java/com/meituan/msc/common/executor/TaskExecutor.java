package com.meituan.msc.common.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the engine's small tasks: background work on a shared pool, and UI work on the main
 * looper.
 */
public final class TaskExecutor {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** Delayed background work, in milliseconds. */
    public static final DelayedExecutor executor = new DelayedExecutor(Executors.newSingleThreadScheduledExecutor());

    /** Scheduled work of the views (region data and the like). */
    public static final ScheduledExecutorService mapView = Executors.newSingleThreadScheduledExecutor();

    /** The shared background pool. */
    public static final ExecutorService backgroundExecutor = BACKGROUND;

    /** The executor of work with no executor of its own: the shared background pool. */
    public static final ExecutorService DEFAULT_EXECUTOR = BACKGROUND;

    private TaskExecutor() {
    }

    /** A background task: runs the given runnable. */
    public static class Task implements Runnable {
        private final Runnable runnable;

        public Task(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            runnable.run();
        }
    }

    /** Schedules tasks after a delay given in milliseconds. */
    public static final class DelayedExecutor {
        private final ScheduledExecutorService scheduler;

        DelayedExecutor(ScheduledExecutorService scheduler) {
            this.scheduler = scheduler;
        }

        public ScheduledFuture<?> schedule(Runnable runnable, long delayMillis) {
            return scheduler.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the task on a background thread. */
    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    /** Runs the task at once when called on the main thread, otherwise posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /** Always posts the task to the main thread, even when called there. */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void postOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /** Runs the task once the main thread's queue is idle. */
    public static void runOnMainIdle(final Runnable runnable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        runnable.run();
                        return false;
                    }
                });
            }
        });
    }
}
