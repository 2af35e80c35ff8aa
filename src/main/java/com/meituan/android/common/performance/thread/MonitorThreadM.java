/*
 * Polls a set of registered listeners on one background thread, about once a second. Callers add
 * listeners to a shared deque and call judgeStart so that a thread is running. Each pass calls
 * onExecute on every listener, drops those whose needExecuteNext returns false, and asks judgeStop
 * whether the deque is now empty. The inherited mIsRunning flag and the mThread field together
 * decide which thread is the current poller, so a newly started thread can take over while an
 * older one winds down.
 */
package com.meituan.android.common.performance.thread;

import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class MonitorThreadM extends IRunnable {
    public static final String TAG = "MonitorThread";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile MonitorThreadM mInstance;
    /**
     * A LinkedBlockingDeque, so caller threads can add and remove while the poller iterates; its
     * weakly consistent iterator does not throw ConcurrentModificationException.
     */
    private BlockingQueue<MonitorListener> mMonitorListeners;
    private volatile Thread mThread;

    public interface MonitorListener {
        boolean needExecuteNext();

        boolean onExecute();
    }

    public static MonitorThreadM getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bbced39b3896923c46e947e0379c5b31", 4611686018427387904L, new Class[0], MonitorThreadM.class)) {
            return (MonitorThreadM) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bbced39b3896923c46e947e0379c5b31", new Class[0], MonitorThreadM.class);
        }
        if (mInstance == null) {
            synchronized (MonitorThreadM.class) {
                if (mInstance == null) {
                    mInstance = new MonitorThreadM();
                }
            }
        }
        return mInstance;
    }

    public MonitorThreadM() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b16e7351c57a64f83bde6cddaea3f54b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b16e7351c57a64f83bde6cddaea3f54b", new Class[0], Void.TYPE);
        } else {
            this.mMonitorListeners = new LinkedBlockingDeque();
        }
    }

    public synchronized void judgeStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c62d34887a3a1ff54718a186ad1aaf5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c62d34887a3a1ff54718a186ad1aaf5", new Class[0], Void.TYPE);
            return;
        }
        // A new Thread is made when none exists or the last one has cleared mIsRunning. Setting
        // the flag before starting means a second judgeStart call, made before run begins, reuses
        // this thread instead of making another.
        if (this.mThread == null || !isRunning()) {
            this.mIsRunning = true;
            this.mThread = new Thread(this);
        }
        if (!this.mThread.isAlive()) {
            this.mThread.start();
        }
    }

    public void add(MonitorListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "3dd9f6fcbe4f42be0294f28a10bdfb16", 4611686018427387904L, new Class[]{MonitorListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "3dd9f6fcbe4f42be0294f28a10bdfb16", new Class[]{MonitorListener.class}, Void.TYPE);
        } else if (!this.mMonitorListeners.contains(listener)) {
            this.mMonitorListeners.add(listener);
        }
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf8530fbe6ccdc891b8cd074d74c0357", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf8530fbe6ccdc891b8cd074d74c0357", new Class[0], Void.TYPE);
            return;
        }
        super.run();
        // The loop continues only while the flag is set and this thread is still the one in
        // mThread, so a thread replaced by judgeStart exits at its next check.
        while (this.mIsRunning && Thread.currentThread() == this.mThread) {
            try {
                // A pass that takes 300 ms is followed by a 700 ms sleep.
                long startTime = System.currentTimeMillis();
                Iterator iterator = this.mMonitorListeners.iterator();
                while (iterator.hasNext()) {
                    MonitorListener listener = (MonitorListener) iterator.next();
                    // The result of onExecute is ignored. Removal depends only on needExecuteNext,
                    // asked right after each execution, so a listener that returns false there has
                    // still run once.
                    listener.onExecute();
                    if (!listener.needExecuteNext()) {
                        iterator.remove();
                    }
                }
                // Example: a single listener whose needExecuteNext returns false runs once and is
                // removed, so judgeStop clears the flag and the loop ends after the sleep.
                judgeStop();
                // Sleep for the rest of the one-second polling interval.
                Thread.sleep(1000 - (System.currentTimeMillis() - startTime));
            } catch (Throwable e) {
                // Anything thrown by a listener ends the pass early and skips judgeStop and the
                // sleep, so the next pass starts at once with that listener still registered. A
                // pass longer than 1000 ms gives Thread.sleep a negative argument, which it
                // rejects with IllegalArgumentException, and that also lands here.
                LogUtil.e(TAG, "MonitorThread - run : " + e.getMessage(), e);
            }
        }
        // Only the thread still recorded in mThread clears the flag, so a retired thread that
        // finishes late cannot stop the newer poller.
        if (Thread.currentThread() == this.mThread) {
            this.mIsRunning = false;
        }
    }

    public void remove(MonitorListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "0951508d4f652d5ea7524389c269dfb4", 4611686018427387904L, new Class[]{MonitorListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "0951508d4f652d5ea7524389c269dfb4", new Class[]{MonitorListener.class}, Void.TYPE);
        } else {
            this.mMonitorListeners.remove(listener);
        }
    }

    public void judgeStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "346c403cb18081995f4329646192290b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "346c403cb18081995f4329646192290b", new Class[0], Void.TYPE);
        } else if (this.mMonitorListeners == null || this.mMonitorListeners.size() == 0) {
            this.mIsRunning = false;
        }
    }
}
