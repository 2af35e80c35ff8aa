package com.meituan.mmp.lib.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executors of the MMP container: the main-thread handler for UI work and one serial background
 * executor that runs tasks one at a time in submission order.
 */
public final class TaskExecutors {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** Runs background tasks one after another on a single worker thread. */
    public static final ExecutorService SerialExecutor = Executors.newSingleThreadExecutor();

    private TaskExecutors() {
    }

    /** Runs the UI refresh on the main thread: at once when already there, else posted. */
    public static void SerialExecutor(RefreshTask task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    /** Posts the task to the main thread. */
    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    /** Posts the task to the main thread after delayMillis. */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
