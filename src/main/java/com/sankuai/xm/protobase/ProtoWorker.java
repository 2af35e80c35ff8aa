/*
 * Runs Runnables on one background HandlerThread, which is created with the instance and replaced
 * whenever a post is refused. post counts the task in a TaskCounter and queues it on a handler
 * built over that thread's looper; if the handler refuses, it rebuilds the thread and posts once
 * more. cannel removes a task and subtracts it from the count. release stops the thread and clears
 * the fields and sInstance, and init recreates them. Most methods first ask PatchProxy for a
 * registered replacement; if there is one, they forward the call and skip their own body.
 */
package com.sankuai.xm.protobase;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.BaseHandler;
import com.sankuai.xm.base.util.TaskCounter;

public class ProtoWorker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TASK_PRIORITY_NORMAL = 0;
    public static final int TASK_PRIORITY_LOW = 1;
    public static final int TASK_PRIORITY_HIGH = 2;

    private static ProtoWorker sInstance = null;

    private HandlerThread mThread = null;
    private Looper mLooper = null;
    private Handler mHandler = null;
    private TaskCounter mCounter = null;

    /**
     * Locks ProtoWorker.class, the same lock rebuild takes. The first call builds the worker and
     * starts its thread, and later calls reuse it until release sets sInstance back to null.
     */
    public static synchronized ProtoWorker getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8558e9af34ca1ff75ed51bfe3aed9bce",
                4611686018427387904L, new Class[0], ProtoWorker.class)) {
            return (ProtoWorker) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "8558e9af34ca1ff75ed51bfe3aed9bce", new Class[0], ProtoWorker.class);
        }

        if (sInstance == null) {
            sInstance = new ProtoWorker();
        }
        return sInstance;
    }

    public ProtoWorker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f0c90163d49b32aa4c5f62e4f404ced",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0f0c90163d49b32aa4c5f62e4f404ced", new Class[0], void.class);
            return;
        }

        // The counter must exist before init, which resets it and hands it to the handler.
        mCounter = new TaskCounter("ProtoWorker");
        init();
    }

    public void post(Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "f5324c1682d2f67896c10219109188cc",
                4611686018427387904L, new Class[]{Runnable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false,
                    "f5324c1682d2f67896c10219109188cc", new Class[]{Runnable.class}, void.class);
            return;
        }

        // The task is counted before posting; because rebuild resets the counter, a retried task
        // is counted again.
        mCounter.add();
        // Handler.post returns false when its looper is quitting or has quit, for example after
        // release; that case gets one rebuild and one retry.
        if (!mHandler.post(task)) {
            ProtoLog.error("ProtoWorker.post, failed!!!.");
            rebuild();
            mCounter.add();
            mHandler.post(task);
        }
    }

    public void post(Runnable task, int delay) {
        if (PatchProxy.isSupport(new Object[]{task, new Integer(delay)}, this, changeQuickRedirect, false,
                "9094dfab7af41883318e0dcf164cd9b6", 4611686018427387904L,
                new Class[]{Runnable.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{task, new Integer(delay)}, this, changeQuickRedirect, false,
                    "9094dfab7af41883318e0dcf164cd9b6", new Class[]{Runnable.class, int.class}, void.class);
            return;
        }

        mCounter.add();
        // Same flow as post(Runnable), with the delay in milliseconds. A retried task waits the
        // full delay again from the retry, e.g. delay=500 runs about 500 ms after the second
        // postDelayed.
        if (!mHandler.postDelayed(task, delay)) {
            ProtoLog.error("ProtoWorker.post, failed!!!, delay=" + delay);
            rebuild();
            mCounter.add();
            mHandler.postDelayed(task, delay);
        }
    }

    // Rebuilds the thread after a failed post; a worker that was the singleton stays the singleton.
    private void rebuild() {
        synchronized (ProtoWorker.class) {
            // release sets sInstance to null whatever it held, so the flag must be read first and
            // restored after init.
            boolean isInstance = (sInstance == this);
            release();
            init();
            if (isInstance) {
                sInstance = this;
            }
        }
    }

    public void cannel(Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "d8cecacc9aa2b26d890394a2da2fcee6",
                4611686018427387904L, new Class[]{Runnable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false,
                    "d8cecacc9aa2b26d890394a2da2fcee6", new Class[]{Runnable.class}, void.class);
            return;
        }

        // Removes every pending post of this same Runnable object, yet the counter drops by one
        // whether one, several or none were pending.
        mHandler.removeCallbacks(task);
        mCounter.sub();
    }

    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1727d92959ae59c7016cd4c386d6df03",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1727d92959ae59c7016cd4c386d6df03", new Class[0], void.class);
            return;
        }

        ProtoLog.log("ProtoWorker.release.");
        // The reset comes before the null check, so a repeated release still zeroes the counter.
        mCounter.reset();
        if (mLooper == null || mThread == null || mHandler == null) {
            return;
        }

        mLooper.quit();
        // Polls up to 100 times with 20 ms sleeps, so it waits at most about 2 seconds (100 × 20
        // ms); if the thread is still alive after that, the fields are cleared anyway.
        for (int i = 0; i < 100; i++) {
            if (mThread.isAlive() == false) {
                ProtoLog.log("ProtoWorker.release, stopped at i=" + i);
                break;
            } else {
                sleep(20);
            }
        }

        sInstance = null;
        mThread = null;
        mLooper = null;
        mHandler = null;
        ProtoLog.log("ProtoWorker.release, done.");
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba2e8a11045ee28b5e14567777a6e245",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ba2e8a11045ee28b5e14567777a6e245", new Class[0], void.class);
            return;
        }

        mCounter.reset();
        // getLooper blocks until the started thread has prepared its looper, so start must come
        // first, and the handler is built on a live looper.
        mThread = new HandlerThread("ProtoWorker");
        mThread.start();
        mLooper = mThread.getLooper();
        mHandler = new BaseHandler(mCounter, mLooper);
    }

    private void sleep(int stime) {
        if (PatchProxy.isSupport(new Object[]{stime}, this, changeQuickRedirect, false, "a6e18040c8be3119cdd8f9bd9b263675",
                4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stime}, this, changeQuickRedirect, false,
                    "a6e18040c8be3119cdd8f9bd9b263675", new Class[]{int.class}, void.class);
            return;
        }

        // Interruption and any other exception are swallowed, so release's wait loop just goes on
        // to its next check.
        try {
            Thread.sleep(stime);
        } catch (Exception e) {
        }
    }
}
