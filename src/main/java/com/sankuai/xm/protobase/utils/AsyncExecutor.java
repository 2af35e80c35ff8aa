/*
 * Runs unrelated background tasks on one shared scheduled thread pool, either at once or after a
 * delay in milliseconds. The instance is built when the class initialises, sizing the pool from
 * the CPU count and giving its threads minimum priority. post and postDelay hand tasks to the
 * pool, and the other methods shut it down or report its state. A shutdown affects every caller,
 * since getInstance keeps returning the same instance and never replaces its pool.
 */
package com.sankuai.xm.protobase.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 保证不相关的任务执行，处理模式如java Executors.newScheduledThreadPool()
 */
public class AsyncExecutor {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created during class initialisation, so the pool already exists at the first getInstance
     * call and no locking is needed.
     */
    private static AsyncExecutor sAsyncExecutor =
            new AsyncExecutor();

    private ScheduledExecutorService mScheduledExecutorService;

    public static AsyncExecutor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "80d20ef6d989fb013e15305efd3e6ec7",
                4611686018427387904L, new Class[0], AsyncExecutor.class)) {
            return (AsyncExecutor) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "80d20ef6d989fb013e15305efd3e6ec7", new Class[0], AsyncExecutor.class);
        }

        return sAsyncExecutor;
    }

    public AsyncExecutor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf00656e174cd65e67e8ca85755731cf",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "cf00656e174cd65e67e8ca85755731cf", new Class[0], void.class);
            return;
        }

        // Uses integer arithmetic capped at 4: 1 core gives 1 thread, 2 give 3, 3 give 4 (9 / 2),
        // and 8 give 12, which is cut to 4.
        int corePoolSize =
                Runtime.getRuntime().availableProcessors() * 3 / 2;
        if (corePoolSize > 4) {
            corePoolSize = 4;
        }
        // A scheduled pool keeps a fixed number of core threads and an unbounded queue, so extra
        // tasks wait in the queue rather than adding threads.
        mScheduledExecutorService = Executors.newScheduledThreadPool(corePoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false,
                        "f1aff708622900ded7d27ce66229aa21", 4611686018427387904L, new Class[]{Runnable.class},
                        Thread.class)) {
                    return (Thread) PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false,
                            "f1aff708622900ded7d27ce66229aa21", new Class[]{Runnable.class}, Thread.class);
                }

                // Threads keep the default naming and run at minimum priority.
                Thread thread = new Thread(r);
                thread.setPriority(Thread.MIN_PRIORITY);
                return thread;
            }
        });
    }

    public void post(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false,
                "82c745fe5fd424a7fa2f006aa12d9fa1", 4611686018427387904L, new Class[]{Runnable.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false,
                    "82c745fe5fd424a7fa2f006aa12d9fa1", new Class[]{Runnable.class}, void.class);
            return;
        }

        // After shutDown or shutDownNow the pool rejects new tasks, and its default policy throws
        // RejectedExecutionException back to the caller.
        mScheduledExecutorService.execute(runnable);
    }

    public void postDelay(Runnable runnable, long delay) {
        if (PatchProxy.isSupport(new Object[]{runnable, new Long(delay)}, this, changeQuickRedirect, false,
                "a78969e646ed6cc5a9ac202e3f0a6f90", 4611686018427387904L,
                new Class[]{Runnable.class, long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{runnable, new Long(delay)}, this, changeQuickRedirect, false,
                    "a78969e646ed6cc5a9ac202e3f0a6f90", new Class[]{Runnable.class, long.class}, void.class);
            return;
        }

        // The returned future is discarded, so a delayed task cannot be cancelled through this
        // class, and an exception it throws stays in that future unreported. A delay of zero or
        // less runs as soon as a thread is free.
        mScheduledExecutorService.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public void shutDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98c49fbbf2dd9c2117338c4f7ce28497",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "98c49fbbf2dd9c2117338c4f7ce28497", new Class[0], void.class);
            return;
        }

        // Tasks already queued still run, delayed ones included under the pool's default policy,
        // but new posts are refused.
        mScheduledExecutorService.shutdown();
    }

    public void shutDownNow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dc8c3859391c37e828e9ba282860ae9",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5dc8c3859391c37e828e9ba282860ae9", new Class[0], void.class);
            return;
        }

        // Drops queued and delayed tasks and interrupts running ones; a running task stops only if
        // it responds to interruption.
        mScheduledExecutorService.shutdownNow();
    }

    public boolean isShutdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58875e8aa5ca58e370c41ae6b5142b2e",
                4611686018427387904L, new Class[0], boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "58875e8aa5ca58e370c41ae6b5142b2e", new Class[0], boolean.class)).booleanValue();
        }

        return mScheduledExecutorService.isShutdown();
    }

    public boolean isTerminated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf2e1e384fa8c088788b5a02acd96bb2",
                4611686018427387904L, new Class[0], boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "cf2e1e384fa8c088788b5a02acd96bb2", new Class[0], boolean.class)).booleanValue();
        }

        // True only once shutdown has been requested and every remaining task has finished, so it
        // can become true well after isShutdown does.
        return mScheduledExecutorService.isTerminated();
    }
}
