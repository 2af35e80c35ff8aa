/*
 * Builds RxJava Schedulers on top of ThreadManager's Scheduler2 instances for the ORDER and DB
 * thread types. Each getter wraps the Scheduler2 it looks up in ThreadManagerExecutor and passes
 * that to Schedulers.from, so every task Rx submits becomes a Scheduler2.post call. A new wrapper
 * and Scheduler are built on every call. A null Scheduler2 sends tasks to the BACKGROUND scheduler
 * instead.
 */
package com.sankuai.wme.thread;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class SchedulerFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4127841025756734573L);
    }

    public static Scheduler getOrderScheduler() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a Robust redirect exists for this method, its returned Scheduler is used and
        // ThreadManager is not consulted.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "56c28de065b2a84b956642e91c324e88", 4611686018427387904L)) {
            return (Scheduler) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "56c28de065b2a84b956642e91c324e88");
        }
        return Schedulers.from(new ThreadManagerExecutor(ThreadManager.getInstance().getScheduler(ThreadManager.ThreadType.ORDER)));
    }

    public static Scheduler getDbScheduler() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "96a346263d1696a8172c7ad8344bd813", 4611686018427387904L)) {
            return (Scheduler) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "96a346263d1696a8172c7ad8344bd813");
        }
        return Schedulers.from(new ThreadManagerExecutor(ThreadManager.getInstance().getScheduler(ThreadManager.ThreadType.DB)));
    }

    static final class ThreadManagerExecutor implements Executor {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Set once at construction, so ThreadManager is asked once per wrapper rather than once
         * per task.
         */
        public Scheduler2 delegate;

        public ThreadManagerExecutor(Scheduler2 delegate) {
            Object[] objArr = {delegate};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If this redirect fires, delegate stays null and execute falls back to the BACKGROUND
            // scheduler.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ebda628884172471b2cd39ebbf17d074", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebda628884172471b2cd39ebbf17d074");
                return;
            }
            this.delegate = delegate;
        }

        @Override
        public final void execute(@NonNull Runnable command) {
            // With a null delegate, the BACKGROUND scheduler is looked up again for each task.
            if (delegate == null) {
                ThreadManager.getInstance().getScheduler(ThreadManager.ThreadType.BACKGROUND).post(command);
            } else {
                delegate.post(command);
            }
        }
    }
}
