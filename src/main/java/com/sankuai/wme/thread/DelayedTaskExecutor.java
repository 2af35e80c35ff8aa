/*
 * Adapts a scheduled thread pool from Jarvis to the Scheduler2 interface, sending every post,
 * immediate or delayed, to executor.schedule.
 */
package com.sankuai.wme.thread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskExecutor implements Scheduler2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6797944487541216426L);
    }

    public ScheduledThreadPoolExecutor executor;

    /**
     * At least 4 threads: 2 CPUs give 4 and 8 CPUs give 8.
     */
    public static final int defaultPoolSize = Math.max(Runtime.getRuntime()
            .availableProcessors(), 4);

    public DelayedTaskExecutor(String name) {
        this(defaultPoolSize, name);
    }

    public DelayedTaskExecutor(int poolSize, String name) {
        // A negative poolSize is clamped to 0 before the pool is created. The cast throws
        // ClassCastException if Jarvis returns another executor type.
        executor = (ScheduledThreadPoolExecutor) Jarvis.newScheduledThreadPool(name, poolSize < 0 ? 0 : poolSize);
    }

    @Override
    public final void post(Runnable command) {
        // A zero delay sends immediate tasks down the same schedule path as delayed ones.
        postDelayed3(command, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void postDelayed3(Runnable command, long delay, TimeUnit unit) {
        executor.schedule(command, delay, unit) ;
    }

    @Override
    public final void remove(Runnable command) {

    }

    @Override
    public final boolean isCurrentThread() {
        return false;
    }

    private Executor getExecutor() {
        return executor;
    }
}
