/*
 * Runs work on one shared background looper thread named loc_worker. getInstance lazily builds the
 * single instance, whose constructor starts the thread and binds a Handler to its looper. post,
 * postDelayed and removeCallbacks all go through that Handler, so runnables execute one at a time
 * on the worker in queue order. stop quits the thread, drops the handler and clears the singleton.
 * The next getInstance then starts a fresh thread, while calls on the old reference are quietly
 * ignored.
 */
package com.sankuai.meituan.location.core.thread;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.threadcenter.LooperThread;

public class WorkThread {
    public static final String THREAD_NAME = "loc_worker";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile WorkThread instance;
    public LooperThread handlerThread;
    public Handler handler;

    static {
        Paladin.record(-1829213370202217882L);
    }

    public WorkThread() {
        // The thread is started before its looper is requested. The Handler is bound to that
        // looper, so posted work runs on the worker rather than on the caller's thread.
        handlerThread = new LooperThread(THREAD_NAME);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static WorkThread getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WorkThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6b622f1d19e793d7e298fd3e3ea2829e",
                4611686018427387904L)) {
            return (WorkThread) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "6b622f1d19e793d7e298fd3e3ea2829e");
        }
        // The first check avoids locking once the instance exists. The second, under the class
        // lock, stops two racing callers from each creating and starting a thread.
        if (instance == null) {
            synchronized (WorkThread.class) {
                if (instance == null) {
                    instance = new WorkThread();
                }
            }
        }
        return instance;
    }

    public synchronized void stop() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WorkThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1e920680041731b3e2b8824fc2824058",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1e920680041731b3e2b8824fc2824058");
            return;
        }
        // Quitting and nulling the thread makes getLooper return null and isCurrentThread return
        // false from here on.
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
        handler = null;
        // Clearing the singleton means a later getInstance builds a new worker. Anyone still
        // holding this object has a stopped instance whose posts are dropped.
        instance = null;
    }

    public void post(Runnable runnable) {
        Object[] args = {runnable};
        ChangeQuickRedirect changeQuickRedirect = WorkThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8ac422ed4c178f9e3b6450cf9d7614a7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8ac422ed4c178f9e3b6450cf9d7614a7");
            return;
        }
        // The field is read once into a local so a concurrent stop cannot null it between the
        // check and the post. A null runnable or a stopped worker makes this a no-op.
        Handler currentHandler = handler;
        if (runnable != null && currentHandler != null) {
            currentHandler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delay) {
        Object[] args = {runnable, new Long(delay)};
        ChangeQuickRedirect changeQuickRedirect = WorkThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9947f5d4a235a6a8238d3dbeef79c354",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9947f5d4a235a6a8238d3dbeef79c354");
            return;
        }
        Handler currentHandler = handler;
        if (runnable != null && currentHandler != null) {
            // delay is in milliseconds from now, as Handler.postDelayed takes it; for example, 500
            // runs the runnable about half a second later on the worker.
            currentHandler.postDelayed(runnable, delay);
        }
    }

    public void removeCallbacks(Runnable runnable) {
        Object[] args = {runnable};
        ChangeQuickRedirect changeQuickRedirect = WorkThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "368542a13b509d51adae57f7321ac326",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "368542a13b509d51adae57f7321ac326");
            return;
        }
        Handler currentHandler = handler;
        if (currentHandler != null && runnable != null) {
            // Only queued, not yet started runs of this exact Runnable instance are removed. A run
            // already executing is not interrupted.
            currentHandler.removeCallbacks(runnable);
        }
    }

    public Looper getLooper() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WorkThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a6c0e2b743c878e151d14270727db64b",
                4611686018427387904L)) {
            return (Looper) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a6c0e2b743c878e151d14270727db64b");
        }
        return handlerThread != null ? handlerThread.getLooper() : null;
    }

    public boolean isCurrentThread() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WorkThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "159eb20282d572ef1064ffda840381c2",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "159eb20282d572ef1064ffda840381c2");
        }
        // Identity comparison with the worker thread, true only when called from the worker
        // itself. After stop the field is null, so the result is false.
        return (Thread.currentThread() == handlerThread);
    }

    public String getThreadName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WorkThread.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "62ef03db28e5ebb88c8fba4e8a2ad634",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "62ef03db28e5ebb88c8fba4e8a2ad634");
        }
        return THREAD_NAME;
    }
}
