/*
 * Reports timing and traffic for network requests to a monitoring service through one shared
 * manager. getInstance returns the single instance held by a nested holder class. initCat must run
 * first: it creates, once, a background HandlerThread, its Handler and the CatMonitorService.
 * startService then posts each report to that thread, and it drops reports made before initCat has
 * finished. On the background thread the URL scheme becomes a network type code and the device IP
 * is looked up before the sample goes to the service.
 */
package com.meituan.android.common.unionid.oneid.cat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URL;

import pnf.this_.object.does.not.Exist;

public class CatMonitorManager {
    /**
     * When PatchProxy.isSupport reports support for a method through this field, the method hands
     * its call to accessDispatch and skips its own body; every method in this class follows that
     * pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String COMMAND = "oneidapi";
    public static final int UNKNOWN_ERROR_CODE = -201;
    private Context context;
    private HandlerThread mCatThread;
    private Handler mCatHandler;
    private volatile CatMonitorService mCatMonitorService;

    public CatMonitorManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5a3f693a76fca2c5225b83d9bf956b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5a3f693a76fca2c5225b83d9bf956b5", new Class[0], Void.TYPE);
            return;
        }
        this.mCatThread = null;
        this.mCatHandler = null;
        this.mCatMonitorService = null;
    }

    /**
     * The JVM runs this static initializer, and so builds STUB, only when getInstance first
     * touches the class, and class initialization guarantees it runs once even under concurrent
     * calls.
     */
    private static class InnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static CatMonitorManager STUB;

        static {
            Exist.b(Exist.a() ? 1 : 0);
            STUB = new CatMonitorManager();
        }

        public InnerClass() {
        }
    }

    public static CatMonitorManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1292fc726f27925c514a56598535f83b", 4611686018427387904L, new Class[0], CatMonitorManager.class) ? (CatMonitorManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1292fc726f27925c514a56598535f83b", new Class[0], CatMonitorManager.class) : InnerClass.STUB;
    }

    /**
     * Uses double-checked locking: the unlocked null check keeps repeat calls cheap, and the
     * second check under the lock stops two threads from each starting a thread and a service.
     * Only the first completed call's context and appId are used, and later calls with a different
     * appId do nothing.
     */
    public void initCat(Context context, int appId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(appId)}, this, changeQuickRedirect, false, "65427a5ca3e738ad3256eddc290d3a41", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(appId)}, this, changeQuickRedirect, false, "65427a5ca3e738ad3256eddc290d3a41", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        } else if (this.mCatMonitorService == null) {
            synchronized (this) {
                if (this.mCatMonitorService == null) {
                    this.mCatThread = new HandlerThread("cat_monitor_oneid");
                    // getLooper returns null for a thread that has not been started, so start must
                    // come before the Handler is built.
                    this.mCatThread.start();
                    this.mCatHandler = new Handler(this.mCatThread.getLooper());
                    this.context = context;
                    // Set last: the volatile write publishes the handler and context to
                    // startService, which reads them without the lock.
                    this.mCatMonitorService = new CatMonitorService(context, appId);
                }
            }
        }
    }

    /**
     * Queues one report and returns at once; reports run on the cat_monitor_oneid thread in the
     * order they were posted. If initCat has not completed, the call is ignored without error.
     */
    public void startService(final String urlStr, final int reqId, final int outFlow, final int inFlow, final long useTime) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{urlStr, new Integer(reqId), new Integer(outFlow), new Integer(inFlow), new Long(useTime)}, this, changeQuickRedirect, false, "13a258baf501f9b8494de0c38e37dd17", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{urlStr, new Integer(reqId), new Integer(outFlow), new Integer(inFlow), new Long(useTime)}, this, changeQuickRedirect, false, "13a258baf501f9b8494de0c38e37dd17", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (this.mCatMonitorService != null) {
            this.mCatHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1332435cb8bd02fe84b265940ae601e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1332435cb8bd02fe84b265940ae601e3", new Class[0], Void.TYPE);
                        return;
                    }
                    int networkType = 0;
                    try {
                        URL url = new URL(urlStr);
                        if ("http".equalsIgnoreCase(url.getProtocol())) {
                            networkType = 0 + 0;
                        } else if ("https".equalsIgnoreCase(url.getProtocol())) {
                            networkType = 0 + 8;
                        }
                    } catch (Exception e) {
                    }
                    String ip = AppUtil.getIPAddress(CatMonitorManager.this.context);
                    // useTime is narrowed to int, so durations above Integer.MAX_VALUE wrap
                    // around. The timestamp is taken when the task runs on the background thread,
                    // not when startService was called.
                    CatMonitorManager.this.mCatMonitorService.pv3(System.currentTimeMillis(), CatMonitorManager.COMMAND, 0, networkType, reqId, outFlow, inFlow, (int) useTime, ip);
                }
            });
        }
    }
}
