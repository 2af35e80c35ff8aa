package com.sankuai.waimai.mach.manager_new;

import com.sankuai.waimai.mach.disk_manager.BundleDeleteTask;
import com.sankuai.waimai.mach.manager_new.prefs.IOTask;
import com.sankuai.waimai.mach.manager_new.prefs.IOTaskContext;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The disk manager's IO queue: its file tasks run one at a time on the executor's thread. */
public final class IOQueue {
    public final IOExecutor executor = new IOExecutor();

    /** Queues a run of the delete task, which removes the bundles the disk manager has queued. */
    public void startDeleteTask() {
        executor.submit(new BundleDeleteTask(new IOTaskContext()));
    }

    public static final class IOExecutor {
        private final ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable runnable) {
                        return new Thread(runnable, "mach-disk-io");
                    }
                });

        /** Whether no task is waiting behind the one running (if any). */
        public boolean isIdle() {
            return pool.getQueue().isEmpty();
        }

        public void submit(final IOTask<?> task) {
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.call();
                    } catch (Exception e) {
                        MachProLogger.log("IOQueue | " + task.getClass().getSimpleName() + " | " + e.getMessage());
                    }
                }
            });
        }
    }
}
