package com.dianping.nvtunnelkit.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared pool of worker threads for socket reads (MQuicManager.initQuicThreadPool sets it up as
 * "mquic_read_v2"). Threads are named after the pool; with allowThreadTimeout, idle core threads end.
 */
public class HandlerThreadPool extends ThreadPoolExecutor {

    private static final long KEEP_ALIVE_SECONDS = 60L;

    public HandlerThreadPool(final String name, int coreSize, boolean allowThreadTimeout) {
        super(coreSize, coreSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger count = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable runnable) {
                        return new Thread(runnable, name + "-" + count.incrementAndGet());
                    }
                });
        allowCoreThreadTimeOut(allowThreadTimeout);
    }

    public static class Factory {

        private static volatile HandlerThreadPool instance;

        /**
         * Creates the shared pool once; later calls keep the first one.
         */
        public static synchronized void init(String name, int coreSize, boolean allowThreadTimeout) {
            if (instance == null) {
                instance = new HandlerThreadPool(name, coreSize, allowThreadTimeout);
            }
        }
    }
}
