package com.sankuai.waimai.mach.manager_new.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the bundle manager's background tasks on a small shared thread pool. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    private TaskExecutor() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /** A unit of background work; execute() runs on the pool thread. */
    public abstract static class Task implements Runnable {
        public abstract void execute();

        @Override
        public void run() {
            execute();
        }
    }
}
