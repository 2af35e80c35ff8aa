/*
 * Holds the fallback pool for Flutter network tasks when the request process gives no executor.
 * Threads are named mt_flutter_thread # n, counting from 1.
 */
package com.sankuai.mtnetwork;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class FlutterThreadPool {


    public static final String THREAD_NAME_PREFIX = "mt_flutter_thread";
    public static final int KEEP_ALIVE_SECONDS = 30;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Not used by executor, which keeps MAX_POOL_SIZE core threads that time out when idle. For
     * example, 8 cores give 2 here and a max of 17, while 2 cores give 1.
     */
    public static final int CORE_POOL_SIZE = Math.min(CPU_COUNT - 1, 2);
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            return new Thread(r, THREAD_NAME_PREFIX + " # " + threadNumber.getAndIncrement());
        }
    };

    /**
     * Declared after workQueue and threadFactory so both are set when createExecutor runs at class
     * load.
     */
    public static final Executor executor = createExecutor();

    private static ThreadPoolExecutor createExecutor() {
        // Core and maximum are both MAX_POOL_SIZE and the queue is unbounded, so the pool grows to
        // that size and then queues; 4 processors give 9 threads.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                MAX_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory);
        // Idle core threads end after KEEP_ALIVE_SECONDS, so an unused pool shrinks to zero
        // threads.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

}
