package com.meituan.msc.common.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the engine's small tasks: background work on a shared pool, and UI work on the main
 * looper.
 */
public final class TaskExecutor {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private TaskExecutor() {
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
