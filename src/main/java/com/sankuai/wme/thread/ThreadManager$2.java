/*
 * HandlerThread for the ORDER queue. Once its looper is ready, on the new thread before looping
 * starts, it stores a DbHandlerExecutor built on that looper in the manager's scheduler map, then
 * signals readiness.
 */
package com.sankuai.wme.thread;

import android.os.HandlerThread;

import com.meituan.robust.ChangeQuickRedirect;

public final class ThreadManager$2 extends HandlerThread {
    public static ChangeQuickRedirect changeQuickRedirect;


    public final ThreadManager threadManager;

    public ThreadManager$2(ThreadManager threadManager, String str) {
        super(str);

        this.threadManager = threadManager;
    }

    @Override // android.os.HandlerThread
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        ThreadManager.getSchedulers(threadManager).put(ThreadManager.ThreadType.ORDER, new DbHandlerExecutor(super.getLooper()));
        // The signal is sent after the put, so the ORDER entry already exists in the map when it
        // goes out.
        ThreadManager.notifyThreadReady(threadManager, ThreadManager.ThreadType.ORDER);
    }
}
