/*
 * Runs compute() on a Handler's looper thread or an executor and blocks the calling thread until
 * it finishes, then returns the stored result. The single task Runnable is shared by both run
 * methods: it stores compute's value unless discardResult is set, then notifies the lock.
 * runOnHandler runs compute inline when there is no handler or the caller is already on the
 * handler's thread.
 */
package com.meituan.msc.common.utils;

import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;

public abstract class SyncResultTask<R> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object lock = new Object();
    public R result;
    public Runnable task;
    public boolean discardResult;

    public SyncResultTask() {
        this(null, false);
    }

    private SyncResultTask(R result, boolean discardResult) {
        this.discardResult = discardResult;
        this.task = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                try {
                    if (SyncResultTask.this.discardResult) {
                        SyncResultTask.this.compute();
                    } else {
                        SyncResultTask.this.setResult(SyncResultTask.this.compute());
                    }
                } finally {
                    // Notifying in finally wakes the waiting caller even when compute throws; the
                    // caller then returns whatever result already held.
                    synchronized (SyncResultTask.this.lock) {
                        SyncResultTask.this.lock.notify();
                    }
                }
            }
        };
        this.result = result;
    }

    public abstract R compute();

    private void setResult(R result) {
        this.result = result;
    }

    public final R runOnHandler(Handler handler) {
        if (handler == null) {
            return compute();
        }
        // Posting and waiting from the looper's own thread would block that thread, so the posted
        // task could never run and wait would never return.
        if (Thread.currentThread().getId() == handler.getLooper().getThread().getId()) {
            return compute();
        }
        try {
            // The lock is taken before posting, so the task cannot notify until wait releases it.
            // An earlier notify would be lost and wait would never return.
            synchronized (this.lock) {
                handler.post(this.task);
                this.lock.wait();
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the caller gets the current result, which may be
            // null if the task has not yet stored one.
            Thread.currentThread().interrupt();
        }
        return this.result;
    }

    public final R runOnExecutor(ExecutorService executorService) {
        Object[] args = {executorService};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7f394c62d757b987538de0e7cba77b10", 4611686018427387904L)) {
            return (R) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7f394c62d757b987538de0e7cba77b10");
        }
        try {
            synchronized (this.lock) {
                executorService.submit(this.task);
                this.lock.wait();
            }
        } catch (InterruptedException e) {
        }
        return this.result;
    }
}
