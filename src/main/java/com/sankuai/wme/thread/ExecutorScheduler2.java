/*
 * Scheduler2 that hands every task straight to the wrapped Executor, whether posted directly or
 * with a delay.
 */
package com.sankuai.wme.thread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public
final class ExecutorScheduler2 implements Scheduler2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Executor executor;

    static {
        Paladin.record(-828299428626656523L);
    }

    public ExecutorScheduler2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void post(Runnable runnable) {
        postDelayed3(runnable, 0, TimeUnit.MILLISECONDS);
    }

    // The delay is ignored; the task is handed to the executor right away
    @Override
    public void postDelayed3(Runnable runnable, long delay, TimeUnit timeUnit) {
        executor.execute(runnable);
    }

    @Override
    public boolean isCurrentThread() {
        // This scheduler cannot see which threads the executor uses, so it always answers false.
        return false;
    }

    /**
     * Does nothing. Once a task is handed to the executor, it cannot be withdrawn through this
     * scheduler.
     */
    @Override
    public void remove(Runnable runnable) {

    }
}
