package com.dianping.nvnetwork.shark.monitor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The one thread the network monitor does its work on (sample bookkeeping, pings), so its state
 * needs no locking.
 */
public class MonitorExecutor {

    private static final MonitorExecutor INSTANCE = new MonitorExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "nv-net-monitor");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static MonitorExecutor instance() {
        return INSTANCE;
    }

    public void exec(Runnable task) {
        executor.execute(task);
    }

    public ScheduledFuture schedule(Runnable task, long delay, TimeUnit unit) {
        return executor.schedule(task, delay, unit);
    }
}
