/*
 * Runs one background thread with an Android Looper and hands that Looper to callers. start
 * submits a task to a thread pool, and the task prepares a Looper, publishes it through a
 * BlockingItem and loops on it. Meanwhile start blocks until the Looper arrives and caches it.
 * stop raises shouldStop, quits the Looper so the loop returns, and clears the cached state so a
 * later start builds a new thread. looper() starts the thread on demand and falls back to the main
 * Looper.
 */
package com.dianping.starman.util;

import android.os.Looper;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class Daemon {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("c866a52419b091901a907f185ff2cb1d");
    }

    private static Future mDaemonFuture;
    /**
     * Written by start and stop and read by the loop thread, so it is volatile.
     */
    private static volatile boolean shouldStop;
    private static ExecutorService mDaemonThreadPool = c.a("Starman-Daemon");
    private static Looper looper;

    static {
        mDaemonFuture = null;
        looper = null;
    }

    public static synchronized void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Daemon.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e10347eada2b66dee727c0967497993b", 4611686018427387904L);
        if (isSupport) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e10347eada2b66dee727c0967497993b");
        } else if (mDaemonThreadPool != null && looper == null) {
            final BlockingItem itemHolder = new BlockingItem();
            shouldStop = false;
            mDaemonFuture = mDaemonThreadPool.submit(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "e44f0333907cd0e56485ffa20453eb82", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "e44f0333907cd0e56485ffa20453eb82");
                        return;
                    }
                    // Pool threads may be reused, and a reused thread keeps the Looper that an
                    // earlier stop() quit, so the loop then runs on a fresh thread.
                    if (Looper.myLooper() != null) {
                        new Thread(this, "Starman-Daemon").start();
                        return;
                    }
                    Looper.prepare();

                    // Published before looping, because Looper.loop does not return until quit and
                    // start is blocked in take.
                    itemHolder.put(Looper.myLooper());
                    // Looper.loop is entered again after an exception escapes a message; only
                    // shouldStop, which stop sets before quitting, lets the thread leave.
                    while (!Daemon.shouldStop) {
                        try {
                            Looper.loop();
                        } catch (Exception ignored) {
                        }
                    }

                }
            });
            try {
                // 等待守护线程准备好 Looper
                looper = (Looper) itemHolder.take();
            } catch (InterruptedException ignored) {
            }
        }
    }

    public static synchronized void stop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Daemon.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8b9c3106298b7eae741cd02b527263fb", 4611686018427387904L);
        if (isSupport) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8b9c3106298b7eae741cd02b527263fb");
            return;
        }
        shouldStop = true;
        if (mDaemonFuture != null && looper != null) {
            looper.quit();
            try {
                Future future = mDaemonFuture;
                if (future != null) {
                    // false leaves the running thread uninterrupted; quitting the Looper is what
                    // ends it.
                    future.cancel(false);
                }
            } catch (Exception e) {
            }
            mDaemonFuture = null;
            looper = null;
        }
    }

    public static Looper looper() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Daemon.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "333d1e09d747787d8dd4232e6b1bfdb8", 4611686018427387904L);
        if (isSupport) {
            return (Looper) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "333d1e09d747787d8dd4232e6b1bfdb8");
        }
        if (looper == null) {
            start();
        }
        // The main Looper is returned when start produced none, for example when the pool is null.
        return looper == null ? Looper.getMainLooper() : looper;
    }
}
