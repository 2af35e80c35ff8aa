/*
 * Adapts a java.util.concurrent Executor to TaskExecutor. Immediate work goes straight to the
 * wrapped executor. Delayed work first waits in the main looper's message queue and is then handed
 * to the same executor, so the task still runs wherever that executor runs it.
 */
package com.sankuai.meituan.keepalive.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/*
 *基于Executor的任务执行器
 * */

public final class ExecutorTaskRunner implements TaskExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and reassignable. The immediate path reads it at call time, while the delayed path
     * captures the value at the moment the delay is scheduled.
     */
    public Executor executor;

    public ExecutorTaskRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    // com.sankuai.meituan.keepalive.util.TaskExecutor
    public final void execute(Runnable task) {
        executeDelayed(task, 0L, TimeUnit.MILLISECONDS);
    }

    @Override
    // com.sankuai.meituan.keepalive.util.TaskExecutor
    public final void executeDelayed(Runnable runnable, long delay, TimeUnit unit) {
        if (PatchProxy.isSupport(new Object[]{runnable, new Long(delay), unit}, this, changeQuickRedirect, false, "86bfc09bfb3307f8b73293bb00beb12b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable, new Long(delay), unit}, this, changeQuickRedirect, false, "86bfc09bfb3307f8b73293bb00beb12b");
        } else if (delay > 0) {
            final Runnable task = runnable;
            final Executor target = this.executor;
            // Only positive delays get here. For example, 2 SECONDS becomes 2000 ms via
            // unit.toMillis. A new main-looper Handler is made for each call, so any thread can
            // schedule without a looper of its own. Zero and negative delays run at once through
            // the final branch.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    target.execute(task);
                }
            }, unit.toMillis(delay));
        } else {
            this.executor.execute(runnable);
        }
    }

    @Override
    // com.sankuai.meituan.keepalive.util.TaskExecutor
    public final boolean isBlocking() {
        return false;
    }

    @Override
    // com.sankuai.meituan.keepalive.util.TaskExecutor
    public final void cancel(Runnable task) {
    }

    static {
        Paladin.record(-4301088699620882L);
    }
}
