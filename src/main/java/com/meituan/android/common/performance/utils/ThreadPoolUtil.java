/*
 * Gives callers three shared static executors: a single-thread executor that runs submitted tasks
 * one at a time in submission order, a small bounded pool for parallel work, and a one-thread
 * scheduler for repeating tasks. The static initializer builds all three, using LocalExecutors for
 * the bounded pool and the scheduler. executeTimer stores each schedule's future in timerFutures,
 * keyed by its Runnable, so that removeTimer can cancel it later. release shuts down and nulls
 * every executor, so it has to be the last call, because the submit methods dereference these
 * fields without a null check. Each method defers to PatchProxy.accessDispatch when
 * PatchProxy.isSupport reports a redirect for it.
 */
package com.meituan.android.common.performance.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pnf.this_.object.does.not.Exist;

public class ThreadPoolUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ExecutorService singlePool;
    private static ScheduledThreadPoolExecutor timerPool;
    private static ExecutorService threadPoolExecutor;
    /**
     * Thread-safe map from a caller's Runnable to the future of its fixed-rate schedule. Lookups
     * use the Runnable's equals and hashCode, so the same instance must be passed to executeTimer
     * and removeTimer.
     */
    private static final Map<Runnable, ScheduledFuture<?>> timerFutures = new ConcurrentHashMap<>();

    static {
        Exist.check(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "db49faaf4edf2be9732526626eca5751", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "db49faaf4edf2be9732526626eca5751", new Class[0], Void.TYPE);
        } else {
            singlePool = Executors.newSingleThreadExecutor();
            timerPool = LocalExecutors.ScheduledThreadPoolExecutor();
            // Core 2, max 4, queue 3: tasks 1 and 2 start core threads, tasks 3 to 5 wait in the
            // queue, and tasks 6 and 7 start extra threads up to 4. An eighth concurrent task is
            // rejected by the default policy with RejectedExecutionException.
            threadPoolExecutor = LocalExecutors.newFixedThreadPool(2, 4, 3);
        }
    }

    public ThreadPoolUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcafe66d4e6fe22fcdb04bd763cbeb83", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcafe66d4e6fe22fcdb04bd763cbeb83", new Class[0], Void.TYPE);
        }
    }

    public static void executeSingle(Runnable r) {
        Exist.check(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{r}, null, changeQuickRedirect, true, "4a2539e2731144e5fee7aee8d0081314", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{r}, null, changeQuickRedirect, true, "4a2539e2731144e5fee7aee8d0081314", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            // submit wraps the task in a Future that is discarded here, so an exception thrown by
            // the task is held in that Future and never reaches the caller or the thread's
            // uncaught-exception handler.
            singlePool.submit(r);
        }
    }

    public static void executePoolExecutor(Runnable r) {
        Exist.check(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{r}, null, changeQuickRedirect, true, "83983309a78f4106c2f836bc3fe0555d", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{r}, null, changeQuickRedirect, true, "83983309a78f4106c2f836bc3fe0555d", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            // execute runs the task unwrapped, so its exception reaches the worker thread. When
            // both the pool and the queue are full, this call throws RejectedExecutionException.
            threadPoolExecutor.execute(r);
        }
    }

    public static void executeTimer(Runnable r, int interval, int time) {
        Exist.check(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{r, new Integer(interval), new Integer(time)}, null, changeQuickRedirect, true, "237af5456e91eebfe47dbc343372a9e6", 4611686018427387904L, new Class[]{Runnable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{r, new Integer(interval), new Integer(time)}, null, changeQuickRedirect, true, "237af5456e91eebfe47dbc343372a9e6", new Class[]{Runnable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // interval is the delay before the first run and time is the period, both in seconds:
            // interval 5 with time 10 runs the task at 5, 15, 25 seconds and so on. A time of zero
            // or less makes scheduleAtFixedRate throw IllegalArgumentException, and once a run
            // throws, later runs are suppressed. Scheduling the same Runnable again replaces its
            // stored future, so removeTimer then reaches only the newer schedule.
            timerFutures.put(r, timerPool.scheduleAtFixedRate(r, (long) interval, (long) time, TimeUnit.SECONDS));
        }
    }

    public static void removeTimer(Runnable r) {
        Exist.check(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{r}, null, changeQuickRedirect, true, "862b3779952275f21aa668446f6ff3b6", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{r}, null, changeQuickRedirect, true, "862b3779952275f21aa668446f6ff3b6", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            // Removing the entry before cancelling means a second removeTimer for the same
            // Runnable finds nothing and does no further work.
            ScheduledFuture<?> future = timerFutures.remove(r);
            if (future != null) {
                // false lets a run already in progress finish; only later runs are stopped.
                future.cancel(false);
            }
            timerPool.remove(r);
        }
    }

    public static void release() {
        Exist.check(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c06f0da2a2e91d5ddfbbe26422b4f48d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c06f0da2a2e91d5ddfbbe26422b4f48d", new Class[0], Void.TYPE);
            return;
        }
        // shutdown lets queued and running tasks finish but accepts no new ones. Nulling the field
        // afterwards makes a repeated release skip this executor.
        if (singlePool != null) {
            singlePool.shutdown();
            singlePool = null;
        }
        if (timerPool != null) {
            // By default a scheduler's shutdown cancels its periodic tasks, so repeating timers
            // stop here; timerFutures itself is not cleared.
            timerPool.shutdown();
            timerPool = null;
        }
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdown();
            threadPoolExecutor = null;
        }
    }

    /**
     * Factory helpers that the static initializer uses to build the bounded pool and the
     * scheduler.
     */
    public static class LocalExecutors {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LocalExecutors() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f76c6ca1daf2a05f7beea197af3820ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f76c6ca1daf2a05f7beea197af3820ff", new Class[0], Void.TYPE);
            }
        }

        public static ExecutorService newFixedThreadPool(int corePoolSize, int maximumPoolSize, int queueCapacity) {
            Exist.check(Exist.exists() ? 1 : 0);
            // A keep-alive of 0 ms lets threads above corePoolSize exit as soon as they find the
            // queue empty. The queue capacity bounds how many tasks wait before extra threads
            // start. A capacity below 1, or a corePoolSize above maximumPoolSize, throws
            // IllegalArgumentException.
            return PatchProxy.isSupport(new Object[]{new Integer(corePoolSize), new Integer(maximumPoolSize), new Integer(queueCapacity)}, null, changeQuickRedirect, true, "579853a67df63ff5d316327d602c0af7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, ExecutorService.class) ? (ExecutorService) PatchProxy.accessDispatch(new Object[]{new Integer(corePoolSize), new Integer(maximumPoolSize), new Integer(queueCapacity)}, null, changeQuickRedirect, true, "579853a67df63ff5d316327d602c0af7", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, ExecutorService.class) : new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(queueCapacity));
        }

        public static ScheduledThreadPoolExecutor ScheduledThreadPoolExecutor() {
            Exist.check(Exist.exists() ? 1 : 0);
            // One core thread, so scheduled tasks run one after another and a long run delays the
            // next task that is due.
            return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c65a299b980422d1898feb7cdd0a327a", 4611686018427387904L, new Class[0], ScheduledThreadPoolExecutor.class) ? (ScheduledThreadPoolExecutor) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c65a299b980422d1898feb7cdd0a327a", new Class[0], ScheduledThreadPoolExecutor.class) : new ScheduledThreadPoolExecutor(1);
        }
    }
}
