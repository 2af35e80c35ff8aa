/*
 * Provides one lazily created, process-wide monitor that owns an executor obtained from
 * Jarvis.newSingleThreadScheduledExecutor at low priority. getInstance builds the monitor with
 * double-checked locking. schedule and execute hand each task straight to that executor, so every
 * caller of the shared instance submits to the same queue.
 */
package com.meituan.mquic.base.probe;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.android.jarvis.JarvisThreadPriority;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class QualityMonitor {
    static {
        Paladin.record(9086187256242940591L);
    }

    /**
     * Volatile, so a thread that reads a non-null value sees a fully constructed monitor without
     * taking the lock.
     */
    public static volatile QualityMonitor instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ScheduledExecutorService executor;

    public static QualityMonitor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "76c0fe8cdb255a38bf7ee312ff283fec", 4611686018427387904L)) {
            return (QualityMonitor) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "76c0fe8cdb255a38bf7ee312ff283fec");
        }
        if (instance == null) {
            synchronized (QualityMonitor.class) {
                if (instance == null) {
                    // Created at most once through this path; the second null check inside the
                    // lock stops concurrent first callers from each building an executor.
                    instance = new QualityMonitor();
                }
            }
        }
        return instance;
    }

    public QualityMonitor() {
        // Each construction makes its own executor under this thread name, so tasks share one
        // executor only when they go through getInstance.
        this.executor = Jarvis.newSingleThreadScheduledExecutor("examplecorp_nvnetwork_probe_quality_monitor", JarvisThreadPriority.PRIORITY_LOW);

    }

    /**
     * j is the delay, measured in timeUnit: schedule(r, 30, TimeUnit.SECONDS) runs r once after 30
     * seconds. The returned ScheduledFuture lets the caller cancel that run or wait for it.
     */
    public final ScheduledFuture schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (PatchProxy.isSupport(new Object[]{runnable, new Long(j), timeUnit}, this, changeQuickRedirect, false, "74a510b1d053e621f7f44b85afb946c2", 4611686018427387904L)) {
            return (ScheduledFuture) PatchProxy.accessDispatch(new Object[]{runnable, new Long(j), timeUnit}, this, changeQuickRedirect, false, "74a510b1d053e621f7f44b85afb946c2");
        } else {
            return this.executor.schedule(runnable, j, timeUnit);
        }
    }

    public final void execute(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "6cabd908d238c35f7f02341b5780fe59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "6cabd908d238c35f7f02341b5780fe59");
        } else {
            // Queues the task with no delay and returns no handle, so a task sent this way can't
            // be cancelled through this class.
            this.executor.execute(runnable);
        }
    }

}
