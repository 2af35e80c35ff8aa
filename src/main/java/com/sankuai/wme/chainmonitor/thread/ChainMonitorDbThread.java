/*
 * Keeps one background HandlerThread whose Handler runs database work. The static block builds the
 * single instance when the class is first loaded, and getDbHandler hands out its Handler, so
 * Runnables posted to it run one at a time, in posting order, on that one thread.
 */
package com.sankuai.wme.chainmonitor.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数据库操作所在Thread,所有的数据库操作必须放入次Thread
 *
 */
public final class ChainMonitorDbThread {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChainMonitorDbThread instance;

    static {
        Paladin.record(3956975798495075783L);
        instance = new ChainMonitorDbThread();
    }

    public Handler handler;

    public ChainMonitorDbThread() {
        HandlerThread dbThread = new HandlerThread("ChainMonitorDBThread");
        dbThread.start();
        // getLooper blocks until the started thread has prepared its Looper, so the Handler is
        // always bound to a live looper. Each constructor call starts another thread.
        this.handler = new Handler(dbThread.getLooper());
    }

    private Handler getHandler() {
        return handler;
    }

    private static ChainMonitorDbThread getInstance() {
        return instance;
    }

    /**
     * 数据库操作所在Thread的Handler
     */
    public static Handler getDbHandler() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dbeb41f59a81e6840769194028580794", 4611686018427387904L)) {
            return (Handler) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dbeb41f59a81e6840769194028580794");
        }
        return getInstance().getHandler();
    }
}
