/*
 * Hands out two lazily built RxJava schedulers from a process-wide singleton. One runs on
 * ThreadManager's executor and the other on a shared cached thread pool. Each scheduler is created
 * on the first call of its getter, and the same object is returned on later calls.
 */
package com.sankuai.wme.thread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.internal.schedulers.ExecutorScheduler;

public final class SchedulerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9207063077931199537L);
    }

    /**
     * A standard cached pool starts threads as needed, reuses idle ones and ends those idle for 60
     * seconds, with no upper bound on thread count.
     */
    public static final Executor cachedExecutor = Executors
            .newCachedThreadPool();
    public static SchedulerProvider instance = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return instance;
    }

    public Scheduler executorScheduler;

    public Scheduler computationScheduler() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f34ae7786f5b699b62369c17b330acd", 4611686018427387904L)) {
            return (Scheduler) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f34ae7786f5b699b62369c17b330acd");
        }
        if (executorScheduler == null) {
            // ThreadManager.getExecutor is read only on this first call; later calls return the
            // stored scheduler.
            executorScheduler = new ExecutorScheduler(ThreadManager.getInstance().getExecutor());
        }
        return executorScheduler;
    }

    public Scheduler cachedScheduler;

    public Scheduler ioScheduler() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae5fa579aead10a4989269979f42248a", 4611686018427387904L)) {
            return (Scheduler) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae5fa579aead10a4989269979f42248a");
        }
        if (cachedScheduler == null) {
            cachedScheduler = new ExecutorScheduler(cachedExecutor);
        }
        return cachedScheduler;
    }
}
