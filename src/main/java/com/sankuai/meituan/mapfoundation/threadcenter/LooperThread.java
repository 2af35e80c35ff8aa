/*
 * Runs an Android Looper on its own thread and lets other threads reach it once it exists. run
 * prepares the Looper, publishes it under the object's monitor and wakes any waiters, then sets
 * the OS priority and blocks in Looper.loop until quit. getLooper blocks callers on that monitor
 * until the Looper is published or the thread dies, and the quit methods and the lazy Handler are
 * built on it, so start must be called first.
 */
package com.sankuai.meituan.mapfoundation.threadcenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.RequiresApi;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LooperThread extends Thread {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4256227169113629679L);
    }

    public final int priority;

    public Handler handler;

    public Looper looper;

    /**
     * Kernel thread id from Process.myTid while run is active; -1 before start and again after the
     * loop returns.
     */
    public int tid = -1;

    /**
     * 创建一个带有 Looper 的线程
     *
     * @param name 名称
     */
    public LooperThread(final String name) {
        this(name, 0);
    }

    /**
     * 创建一个带有 Looper 的线程
     *
     * @param name     名称
     * @param priority 线程优先级
     */
    private LooperThread(final String name, final int priority) {
        super(name);
        this.priority = priority;
    }

    /**
     * 获取消息处理器
     *
     * @return 消息处理器
     */
    private Handler getHandler() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0531e142e234709fc0e73ce871cffb41",
                4611686018427387904L)) {
            return (Handler) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0531e142e234709fc0e73ce871cffb41");
        }
        // Precondition: the thread must already be started, since getLooper returns null before
        // that.
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    /**
     * 获取循环器
     *
     * @return 循环器
     */
    public final Looper getLooper() {
        // Not started or already finished: return null rather than wait with nothing to wake the
        // caller.
        if (!isAlive()) {
            return null;
        }
        // If the thread has been started, wait until the looper has been created.
        synchronized (this) {
            // Rechecking isAlive ends the wait if run exits before publishing the Looper;
            // interrupts are swallowed and the wait resumes.
            while (isAlive() && (looper == null)) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
        }
        return looper;
    }

    /**
     * 退出循环器，不会处理消息队列中的其余消息
     *
     * @return 是否退出成功
     */
    private boolean quitLooper() {
        Looper looper = getLooper();
        if (looper != null) {
            looper.quit();
            return true;
        }
        return false;
    }

    /**
     * 安全退出循环器，会处理消息队列中的其余消息
     *
     * @return 是否退出成功
     */
    @RequiresApi(api = 18)
    public final boolean quitSafely() {
        Looper looper = getLooper();
        if (looper != null) {
            looper.quitSafely();
            return true;
        }
        return false;
    }

    /**
     * 获取线程 ID
     *
     * @return 线程 ID
     */
    private int getTid() {
        return tid;
    }

    /**
     * 执行线程的逻辑
     */
    @WorkerThread
    @Override
    public final void run() {
        tid = Process.myTid();
        Looper.prepare();
        synchronized (this) {
            // Published under the same monitor getLooper waits on, so notifyAll wakes every caller
            // blocked there.
            looper = Looper.myLooper();
            notifyAll();
        }
        Process.setThreadPriority(priority);
        Looper.loop();
        // Runs once the loop returns after a quit.
        tid = -1;
    }

    private void reserved() {
    }
}
