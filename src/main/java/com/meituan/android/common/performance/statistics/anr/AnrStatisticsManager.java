/*
 * Exposes the ANR monitor through the ISystemStatusManager lifecycle as a lazily created shared
 * instance. Each call is forwarded to the AnrStatistics built in the constructor. init sets it up,
 * start begins detection, and release stops it and drops the shared instance. stopWithConfig
 * releases only when the current Configuration has ANR tracking switched off. After release,
 * getInstance builds a new manager whose AnrStatistics needs init again before start has any
 * effect.
 */
package com.meituan.android.common.performance.statistics.anr;

import com.meituan.android.common.performance.common.Configuration;
import com.meituan.android.common.performance.statistics.ISystemStatusManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class AnrStatisticsManager implements ISystemStatusManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed manager.
     */
    private volatile static AnrStatisticsManager mInstance;
    private AnrStatistics anrStatistics;
    public static AnrStatisticsManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        // As in AnrStatistics, a replacement reported by PatchProxy.isSupport takes over the call;
        // here it is static, so the target is null.
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b9540ef239b4369e05b35eee42bc1bba",
                4611686018427387904L, new Class[0], AnrStatisticsManager.class))
            return (AnrStatisticsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "b9540ef239b4369e05b35eee42bc1bba", new Class[0], AnrStatisticsManager.class);
        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if(mInstance == null) {
            synchronized (AnrStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new AnrStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    public AnrStatisticsManager() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cfc9b8eeb12e3aebeb1e2cf5878cfde",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0cfc9b8eeb12e3aebeb1e2cf5878cfde", new Class[0], void.class);
            return;
        }
        // Each manager gets its own AnrStatistics, which stays inert until init is called.
        anrStatistics = new AnrStatistics();
    }

    @Override
    public void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e911a482259dfdc086bdaa33b86a19c",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6e911a482259dfdc086bdaa33b86a19c", new Class[0], void.class);
            return;
        }
        if(anrStatistics != null)
            anrStatistics.init();
    }

    @Override
    public void start() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0abdae0bca71a156cac2f11a961221b9",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0abdae0bca71a156cac2f11a961221b9", new Class[0], void.class);
            return;
        }
        // The boolean returned by AnrStatistics.start is dropped, so calling start before a
        // successful init has no visible effect.
        if(anrStatistics != null)
            anrStatistics.start();
    }

    @Override
    public void release() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82d9a9ec31bac502a34aee18e55a9df3",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "82d9a9ec31bac502a34aee18e55a9df3", new Class[0], void.class);
            return;
        }
        if(anrStatistics != null)
            anrStatistics.stop();
        // Clearing the field makes the next getInstance create a new manager; any reference still
        // held to this one keeps its stopped AnrStatistics.
        mInstance = null;
    }

    @Override
    public void stopWithConfig() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c63d980731864c2c1c0cd49f917a99ad",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c63d980731864c2c1c0cd49f917a99ad", new Class[0], void.class);
            return;
        }
        // The config is read on each call. When isAnr is true nothing changes; when it is false
        // the monitor is stopped and the shared instance is cleared through release.
        if(!Configuration.getInstance().getConfig().isAnr()) {
            release();
        }
    }
}
