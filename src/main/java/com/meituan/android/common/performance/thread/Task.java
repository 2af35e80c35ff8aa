/*
 * Base for work posted through ThreadManager. Subclasses put their work in schedule(), and the
 * final run() calls it inside a catch-all, so a failure goes to PerformanceManager.storeCrash
 * instead of reaching the thread that runs it.
 */
package com.meituan.android.common.performance.thread;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class Task implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile because cancel may be called from any thread while the handler thread reads it.
     */
    private volatile boolean cancelled;

    public abstract void schedule();

    public Task() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab0cbaf966842bdc50d9f96e5ae3a8ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab0cbaf966842bdc50d9f96e5ae3a8ec", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c0fded39da94c2d7bd27fe5cf75c459", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c0fded39da94c2d7bd27fe5cf75c459", new Class[0], Void.TYPE);
            return;
        }
        try {
            schedule();
        } catch (Throwable e) {
            // Because nothing thrown by schedule escapes run, the repeating runnable in
            // ThreadManager.scheduleAtFixedRate reaches its re-post after calling it.
            PerformanceManager.storeCrash(e, "safeRun", false);
        }
    }

    /**
     * Ends a repetition started with ThreadManager.scheduleAtFixedRate: a run that has not begun
     * is skipped and the task is not posted again. Other post methods do not check it.
     */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
