/*
 * HandlerThread for the POLLING queue. Once its looper is ready, it wraps a new Handler on that
 * looper in a HandlerScheduler2, stores it in the manager's scheduler map, then signals readiness.
 */
package com.sankuai.wme.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.robust.ChangeQuickRedirect;

public final class ThreadManager$4 extends HandlerThread {
    public static ChangeQuickRedirect changeQuickRedirect;


    public final ThreadManager threadManager;

    public ThreadManager$4(ThreadManager threadManager, String str) {
        super(str);

        this.threadManager = threadManager;
    }

    @Override // android.os.HandlerThread
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        Handler handler = new Handler(super.getLooper());
        ThreadManager.getSchedulers(threadManager).put(ThreadManager.ThreadType.POLLING, new HandlerScheduler2(handler));
        // The signal is sent after the put, so the POLLING entry already exists in the map when it
        // goes out. Tasks posted through it run on this thread.
        ThreadManager.notifyThreadReady(threadManager, ThreadManager.ThreadType.POLLING);
    }
}
