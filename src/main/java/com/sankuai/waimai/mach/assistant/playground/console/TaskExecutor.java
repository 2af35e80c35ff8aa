package com.sankuai.waimai.mach.assistant.playground.console;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the playground's background work on a thread pool; a Task's result comes back on the main thread. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /** Runs the runnable on executor, or on the shared pool when executor is null. */
    public static void execute(Runnable runnable, Executor executor) {
        (executor != null ? executor : EXECUTOR).execute(runnable);
    }

    /** Runs the task on executor, or on the shared pool when executor is null. */
    public static <T> void execute(final Task<T> task, Executor executor) {
        (executor != null ? executor : EXECUTOR).execute(new Runnable() {
            @Override
            public void run() {
                final T value = task.runInBackground();
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onComplete(value);
                    }
                });
            }
        });
    }

    /** Background work whose result is handed to onComplete on the main thread. */
    public abstract static class Task<T> {
        protected abstract T runInBackground();

        protected void onComplete(T value) {
        }
    }
}
