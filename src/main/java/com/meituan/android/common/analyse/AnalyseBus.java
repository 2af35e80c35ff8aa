/*
 * Process-wide singleton that runs submitted tasks one after another on a single background
 * HandlerThread named "analyse". The static initializer creates the instance, and the constructor
 * starts the thread. getHandler lazily binds a Handler to the thread's looper, and commit posts
 * tasks to it. Each member first asks PatchProxy.isSupport and, when that returns true, delegates
 * through PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.common.analyse;

import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class AnalyseBus {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static AnalyseBus INSTANCE;
    /**
     * Created on first use by getHandler and reused for every later commit.
     */
    private Handler mHandler = null;
    private HandlerThread mThread;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab4636c0f8c1fccca5a132d91efdcea7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab4636c0f8c1fccca5a132d91efdcea7", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new AnalyseBus();
        }
    }

    public static AnalyseBus getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4c415ca34a153a57969005444bcdb0a1", 6917529027641081856L, new Class[0], AnalyseBus.class) ? (AnalyseBus) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4c415ca34a153a57969005444bcdb0a1", new Class[0], AnalyseBus.class) : INSTANCE;
    }

    public AnalyseBus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5504ed38e0034be0c03eef4fae70ce3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5504ed38e0034be0c03eef4fae70ce3", new Class[0], Void.TYPE);
        } else {
            // Starting the thread here matters because getLooper on a started HandlerThread waits
            // until its looper is ready, so getHandler can bind to it safely.
            this.mThread = new HandlerThread("analyse", 10);
            this.mThread.start();
        }
    }

    private Handler getHandler() {
        Exist.b(Exist.a() ? 1 : 0);
        Handler handler;
        // Locking keeps concurrent first calls from creating two Handlers.
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b879f2bc821cf92c634ab0940b95fea6", 6917529027641081856L, new Class[0], Handler.class)) {
                handler = (Handler) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b879f2bc821cf92c634ab0940b95fea6", new Class[0], Handler.class);
            } else {
                if (this.mHandler == null) {
                    this.mHandler = new Handler(this.mThread.getLooper());
                }
                handler = this.mHandler;
            }
        }
        return handler;
    }

    public void commit(Runnable task) {
        Exist.b(Exist.a() ? 1 : 0);
        // commit locks the same monitor as getHandler; Java locks are reentrant, so the nested
        // synchronized block does not deadlock.
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "9113a6fa7a405a20a3ee92691503bafd", 6917529027641081856L, new Class[]{Runnable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "9113a6fa7a405a20a3ee92691503bafd", new Class[]{Runnable.class}, Void.TYPE);
            } else {
                // Every task runs on the one background thread in the order it was posted, never
                // on the caller's thread.
                getHandler().post(task);
            }
        }
    }
}
