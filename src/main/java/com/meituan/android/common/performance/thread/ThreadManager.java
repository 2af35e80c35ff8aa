/*
 * Owns three paths for background work: a HandlerThread whose Handler runs post and
 * scheduleAtFixedRate work one item at a time, a single-thread executor shared by postIO and
 * postIONotSafe, and a cached pool for postReport. getInstance creates the shared instance and
 * calls init, which builds all three and then sets the volatile init flag. Every post method
 * checks that flag and silently drops work while it is false. stop clears the flag and shuts all
 * three down, and release also clears the singleton so the next getInstance builds fresh threads.
 */
package com.meituan.android.common.performance.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ThreadManager instance;
    private ExecutorService dbThreadPool;
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Written last in init and first in stop. Being volatile, a thread that reads true also sees
     * the handler and pools assigned before it.
     */
    private volatile boolean init;
    private ExecutorService reportThreadPool;

    public ThreadManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab89eb5c01f0bd63980ec7397057b91c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab89eb5c01f0bd63980ec7397057b91c", new Class[0], Void.TYPE);
        } else {
            this.init = false;
        }
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "174fb7d72667b3753a35d9405630c33f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "174fb7d72667b3753a35d9405630c33f", new Class[0], Void.TYPE);
            return;
        }
        this.handlerThread = new HandlerThread("ThreadManager");
        // Report tasks run in parallel; a new thread is made when none is idle.
        this.reportThreadPool = Executors.newCachedThreadPool();
        // One worker, so work from postIO and postIONotSafe runs one task at a time in submission
        // order.
        this.dbThreadPool = Executors.newSingleThreadExecutor();
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive and otherwise waits until the looper is ready.
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        this.init = true;
    }

    public static ThreadManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9e02215f541e3be9b3ef57f5dfebe670", 4611686018427387904L, new Class[0], ThreadManager.class)) {
            return (ThreadManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9e02215f541e3be9b3ef57f5dfebe670", new Class[0], ThreadManager.class);
        }
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                    // Called here so callers of getInstance need not call init; a manager built
                    // with the public constructor accepts no work until init runs.
                    instance.init();
                }
            }
        }
        return instance;
    }

    public void post(Task task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "bddf66602819efcc686730bf03bf9c03", 4611686018427387904L, new Class[]{Task.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "bddf66602819efcc686730bf03bf9c03", new Class[]{Task.class}, Void.TYPE);
        } else if (this.init && this.handler != null) {
            this.handler.post(task);
        }
    }

    /**
     * Takes any Runnable, not only a Task, so an exception it throws is not caught by Task.run and
     * reaches the executor's worker instead.
     */
    public void postIONotSafe(Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "46068417bba9bd5d4e61304ca036185e", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "46068417bba9bd5d4e61304ca036185e", new Class[]{Runnable.class}, Void.TYPE);
        } else if (this.init && this.dbThreadPool != null && !this.dbThreadPool.isShutdown()) {
            this.dbThreadPool.execute(task);
        }
    }

    public void postIO(Task task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "fde3c2e403f89a45a383c5c5963b040d", 4611686018427387904L, new Class[]{Task.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "fde3c2e403f89a45a383c5c5963b040d", new Class[]{Task.class}, Void.TYPE);
        } else if (this.init && this.dbThreadPool != null && !this.dbThreadPool.isShutdown()) {
            this.dbThreadPool.execute(task);
        }
    }

    public void postReport(Task task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "4cbdf68c520ac3f8bfa29dedc041d9a3", 4611686018427387904L, new Class[]{Task.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "4cbdf68c520ac3f8bfa29dedc041d9a3", new Class[]{Task.class}, Void.TYPE);
        } else if (this.init && this.reportThreadPool != null && !this.reportThreadPool.isShutdown()) {
            // Each report task may get its own thread, so reports can run at the same time and
            // finish in any order.
            this.reportThreadPool.execute(task);
        }
    }

    /**
     * The next run is posted after task.run() returns, so runs are period plus run time apart.
     * Example: period 1000 ms with a 200 ms run starts a run every 1200 ms. Repetition ends when
     * task.cancel() is called or the handler thread quits.
     */
    public void scheduleAtFixedRate(final Task task, long delay, final long period) {
        if (PatchProxy.isSupport(new Object[]{task, new Long(delay), new Long(period)}, this, changeQuickRedirect, false, "d5caa9c418ca09c9e758b0e859d8f3c7", 4611686018427387904L, new Class[]{Task.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task, new Long(delay), new Long(period)}, this, changeQuickRedirect, false, "d5caa9c418ca09c9e758b0e859d8f3c7", new Class[]{Task.class, Long.TYPE, Long.TYPE}, Void.TYPE);
        } else if (this.init && this.handler != null) {
            // The first run comes after delay ms; after that, each run schedules the next one from
            // the handler thread itself.
            this.handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4996c7c5fa27166d3dfdefea42637e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4996c7c5fa27166d3dfdefea42637e1", new Class[0], Void.TYPE);
                        return;
                    }
                    // A cancelled task neither runs nor posts itself again.
                    if (task.isCancelled()) {
                        return;
                    }
                    // If task.cancel() is called while this run is in progress, the run finishes
                    // and is re-posted, and that next dispatch returns at the cancelled check.
                    task.run();
                    // Re-post itself to repeat every period.
                    ThreadManager.this.handler.postDelayed(this, period);
                }
            }, delay);
        }
    }

    public Handler getHandler() {
        return this.handler;
    }

    public void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11c95b89dcf70f156704e60ed9043272", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11c95b89dcf70f156704e60ed9043272", new Class[0], Void.TYPE);
            return;
        }
        // Cleared before shutting down, so posts arriving during stop are dropped rather than
        // handed to a closing thread.
        this.init = false;
        // quit discards all pending messages, including delayed repeats from scheduleAtFixedRate.
        this.handlerThread.quit();
        // shutdown lets tasks already queued in the pool finish but refuses new ones.
        this.dbThreadPool.shutdown();
        this.reportThreadPool.shutdown();
    }

    public static void release() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9d1c5c7453d879d097178e52221e0a1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9d1c5c7453d879d097178e52221e0a1b", new Class[0], Void.TYPE);
            return;
        }
        if (instance != null) {
            instance.stop();
        }
        // With the field cleared, the next getInstance creates and initializes a new manager with
        // new threads.
        instance = null;
    }
}
