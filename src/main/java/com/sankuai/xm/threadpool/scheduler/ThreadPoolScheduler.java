package com.sankuai.xm.threadpool.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.sankuai.xm.threadpool.BaseScheduler;
import com.sankuai.xm.threadpool.BaseSingleScheduledExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The threads of the SDK: the UI thread, a shared IO pool, one pool per pool type and one serial
 * queue per queue type ({@link BaseScheduler} SCHEDULER_*).
 */
public class ThreadPoolScheduler implements BaseScheduler {

    private static final int POOL_SIZE = 4;

    private static final ThreadPoolScheduler INSTANCE = new ThreadPoolScheduler();

    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService mIOExecutor = Executors.newScheduledThreadPool(POOL_SIZE, namedFactory("xm-io"));
    private final Map<Integer, ScheduledThreadPoolExecutor> mPools = new HashMap<>();
    private final Map<Integer, BaseSingleScheduledExecutor> mQueues = new HashMap<>();

    public static ThreadPoolScheduler getInstance() {
        return INSTANCE;
    }

    private static ThreadFactory namedFactory(final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, prefix + "-" + count.incrementAndGet());
            }
        };
    }

    @Override
    public void runOnIOThread(Runnable runnable) {
        runOnIOThread(runnable, 0);
    }

    @Override
    public void runOnIOThread(Runnable runnable, long delayInMillis) {
        if (runnable != null) {
            mIOExecutor.schedule(runnable, Math.max(0, delayInMillis), TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    @Override
    public void runOnUIThread(Runnable runnable, long delayInMillis) {
        if (runnable != null) {
            mUIHandler.postDelayed(runnable, Math.max(0, delayInMillis));
        }
    }

    @Override
    public void runOnPoolThread(int type, int priority, Runnable runnable) {
        runOnPoolThread(type, priority, runnable, 0);
    }

    /**
     * Runs on the pool of the type. The pool is made on its first task, with as many threads as
     * that task asks for (the callers pass a thread count here: NotifyCenter its NOTIFY_THREADS).
     */
    @Override
    public void runOnPoolThread(int type, int priority, Runnable runnable, long delayInMills) {
        if (runnable == null) {
            return;
        }
        ScheduledThreadPoolExecutor pool;
        synchronized (mPools) {
            pool = mPools.get(type);
            if (pool == null) {
                pool = new ScheduledThreadPoolExecutor(Math.max(1, priority), namedFactory("xm-pool-" + type));
                mPools.put(type, pool);
            }
        }
        pool.schedule(runnable, Math.max(0, delayInMills), TimeUnit.MILLISECONDS);
    }

    /**
     * Drops the tasks of the type's pool that have not started.
     */
    @Override
    public void removeTaskOnPoolThread(int type) {
        synchronized (mPools) {
            ScheduledThreadPoolExecutor pool = mPools.get(type);
            if (pool != null) {
                pool.getQueue().clear();
            }
        }
    }

    @Override
    public void runOnQueueThread(int type, Runnable runnable) {
        runOnQueueThread(type, runnable, 0);
    }

    /**
     * Runs after the earlier tasks of the type's queue, on its single thread.
     */
    @Override
    public void runOnQueueThread(int type, Runnable runnable, long delayInMills) {
        if (runnable == null) {
            return;
        }
        BaseSingleScheduledExecutor queue;
        synchronized (mQueues) {
            queue = mQueues.get(type);
            if (queue == null) {
                queue = new BaseSingleScheduledExecutor(type);
                mQueues.put(type, queue);
            }
        }
        queue.getExecutor().schedule(runnable, Math.max(0, delayInMills), TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean isPoolThread(String threadName, int type) {
        if (threadName == null) {
            return false;
        }
        synchronized (mQueues) {
            BaseSingleScheduledExecutor queue = mQueues.get(type);
            if (queue != null && queue.same(threadName)) {
                return true;
            }
        }
        return threadName.startsWith("xm-pool-" + type + "-");
    }

    @Override
    public void setCurrentThreadPriority(int priority) {
        Process.setThreadPriority(priority);
    }

    @Override
    public Thread newThread(String name, Runnable target) {
        return new Thread(target, name);
    }
}
