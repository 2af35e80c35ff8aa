/*
 * HandlerThread for the DB queue. Once its looper is ready, on the new thread before looping
 * starts, it stores a DbScheduler built on that looper in the manager's scheduler map, then
 * signals readiness.
 */
package com.sankuai.wme.thread;

import android.os.HandlerThread;

import com.meituan.robust.ChangeQuickRedirect;

public final class ThreadManager$1 extends HandlerThread {
    public static ChangeQuickRedirect changeQuickRedirect;


    public final ThreadManager threadManager;

    public ThreadManager$1(ThreadManager threadManager, String str) {
        super(str);

        this.threadManager = threadManager;
    }

    @Override // android.os.HandlerThread
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        ThreadManager.getSchedulers(threadManager).put(ThreadManager.ThreadType.DB, new DbScheduler(super.getLooper()));
        // The signal is sent after the put, so the DB entry already exists in the map when it goes
        // out.
        ThreadManager.notifyThreadReady(threadManager, ThreadManager.ThreadType.DB);
    }
}
