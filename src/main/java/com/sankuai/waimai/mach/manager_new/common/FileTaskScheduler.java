package com.sankuai.waimai.mach.manager_new.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Runs the bundle manager's file work (scans, cleans) one task at a time on its own thread. */
public final class FileTaskScheduler {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "mach-file-task");
        }
    });

    private FileTaskScheduler() {
    }

    /** Queues the task; name tells the task apart in thread dumps while it runs. */
    public static void submit(final Task task, final String name) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                String previous = thread.getName();
                thread.setName(name);
                try {
                    task.run();
                } finally {
                    thread.setName(previous);
                }
            }
        });
    }

    /** A unit of file work. */
    public abstract static class Task implements Runnable {
    }
}
