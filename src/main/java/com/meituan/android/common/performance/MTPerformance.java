/*
 * Provides one shared entry object that lazily creates a single CustomManager and a single
 * ApiErrorManager, and passes debug switching on to PerformanceManager's static methods. Callers
 * get the object through getInstance, which locks on the class object while it creates the
 * instance on first use. The manager getters lock on that instance, so two threads calling one of
 * them for the first time get the same manager. Every method, the static block and the constructor
 * first ask PatchProxy about their identifier string; when it reports support, they return the
 * dispatched result and skip their own body.
 */
package com.meituan.android.common.performance;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Deprecated
public class MTPerformance {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as null and is filled on the first getInstance call that is not dispatched through
     * PatchProxy.
     */
    private static MTPerformance sManager;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e7cdc2829c3973c1e33a6b3619dae9e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e7cdc2829c3973c1e33a6b3619dae9e3", new Class[0], Void.TYPE);
        } else {
            sManager = null;
        }
    }

    /**
     * 构造函数
     */
    public MTPerformance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e509471644237c5154765a6853f6a385", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e509471644237c5154765a6853f6a385", new Class[0], Void.TYPE);
        } else {
            // This is set only on the path that is not dispatched, so a dispatched constructor
            // leaves LOG_TAG null.
            LOG_TAG = "MTPerformance.Main";
        }
    }

    public static MTPerformance getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        Class cls = MTPerformance.class;
        MTPerformance performance;
        // The class lock makes the null check and the creation below one step, so two threads
        // calling at the same time cannot each build an instance.
        synchronized (cls) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c089919d60f6f4acf103256f029cbe5b", 4611686018427387904L, new Class[0], MTPerformance.class)) {
                performance = (MTPerformance) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c089919d60f6f4acf103256f029cbe5b", new Class[0], MTPerformance.class);
            } else {
                if (sManager == null) {
                    sManager = new MTPerformance();
                }
                performance = sManager;
            }
        }
        return performance;
    }

    /**
     * Created by the first buildCustom call and then returned to every later call on this
     * instance.
     */
    private CustomManager mCustomManager;

    public CustomManager buildCustom() {
        Exist.b(Exist.a() ? 1 : 0);
        // Without this lock, two threads could both see null and each create a manager, and one of
        // those managers would be overwritten.
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "015fb6fe322ba79e4c6bc3efaa2a2ba8", 4611686018427387904L, new Class[0], CustomManager.class)) {
                return (CustomManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "015fb6fe322ba79e4c6bc3efaa2a2ba8", new Class[0], CustomManager.class);
            }
            if (this.mCustomManager != null) {
                return this.mCustomManager;
            }
            this.mCustomManager = new CustomManager();
            return this.mCustomManager;
        }
    }

    /**
     * Uses the same lazy pattern and the same instance lock as mCustomManager, so building either
     * manager from several threads is done one at a time.
     */
    private ApiErrorManager mApiErrorManager;

    public ApiErrorManager buildApiError() {
        Exist.b(Exist.a() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5dd990aaf1dace363e880be1beddaa4", 4611686018427387904L, new Class[0], ApiErrorManager.class)) {
                return (ApiErrorManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5dd990aaf1dace363e880be1beddaa4", new Class[0], ApiErrorManager.class);
            }
            if (this.mApiErrorManager != null) {
                return this.mApiErrorManager;
            }
            this.mApiErrorManager = new ApiErrorManager();
            return this.mApiErrorManager;
        }
    }


    /**
     * 开启调试模式
     */
    public void enableDebug() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e322d8c8b2e5c685d2b7282a48b935d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e322d8c8b2e5c685d2b7282a48b935d", new Class[0], Void.TYPE);
        } else {
            // Passes the call to PerformanceManager's static method; this class keeps no debug
            // flag of its own.
            PerformanceManager.enableDebug();
        }
    }

    /**
     * 关闭调试模式
     */
    public void disableDebug() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42285152f9dbdc8e407a3094782d2b67", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42285152f9dbdc8e407a3094782d2b67", new Class[0], Void.TYPE);
        } else {
            PerformanceManager.disableDebug();
        }
    }

    private String LOG_TAG;

}
