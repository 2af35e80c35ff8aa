/*
 * Forwards lifecycle and scroll events from callers to a single FpsStatistics held by a lazy
 * singleton. init must run first: it creates the FpsInfo singleton, builds and initialises the
 * FpsStatistics and sets mInit. Every statistics method checks mInit and a non-null mFpsStatistics
 * and otherwise does nothing. Scroll start, end and cancel reach FpsStatistics.scrollState with
 * the codes 7, 8 and 10 plus the caller's flag, while statisticsStart and statisticsEnd map to
 * start and stop. The static release tears the pair down and drops the singleton, so a fresh
 * instance does nothing until init runs again.
 */
package com.meituan.android.common.performance.statistics.fps;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * FpsStatistics 分发
 */
public class FpsStatisticsManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile for the double-checked locking in getInstance; release sets it back to null.
     */
    private static volatile FpsStatisticsManager mInstance;
    /**
     * Set only by init and cleared only by release; it gates every statistics call.
     */
    private boolean mInit;
    private FpsStatistics mFpsStatistics;

    /**
     * Both branches return the same field; after release the next call builds a new, uninitialised
     * manager.
     */
    public static FpsStatisticsManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e3586d7de1f067801ea5b7b01340e793", 4611686018427387904L, new Class[0], FpsStatisticsManager.class)) {
            return (FpsStatisticsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e3586d7de1f067801ea5b7b01340e793", new Class[0], FpsStatisticsManager.class);
        } else if (mInstance == null) {
            synchronized (FpsStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new FpsStatisticsManager();
                }
            }
            return mInstance;
        } else {
            return mInstance;
        }
    }

    /**
     * Fields keep their defaults, false and null, so a new manager ignores statistics calls until
     * init runs.
     */
    public FpsStatisticsManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d7785acea5b403cddf726c9354f770c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d7785acea5b403cddf726c9354f770c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static so it can run without a live instance. Clearing mInit first turns off statistics
     * calls on any old reference callers still hold. The singleton is set to null even when it
     * already was.
     */
    public static void release() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b3f1584cd5c9a231835d950b155dd1bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b3f1584cd5c9a231835d950b155dd1bb", new Class[0], Void.TYPE);
            return;
        }
        if (mInstance != null) {
            mInstance.mInit = false;
            if (mInstance.mFpsStatistics != null) {
                mInstance.mFpsStatistics.release();
            }
        }
        mInstance = null;
    }

    public void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edd1a06b67e899f7514ff18c31611225", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edd1a06b67e899f7514ff18c31611225", new Class[0], Void.TYPE);
            return;
        }
        // Called only for its side effect: the FpsInfo singleton is created on the thread running
        // init, and FpsInfo binds to the Choreographer only when that thread is the main thread.
        FpsInfo.getInstance();
        mFpsStatistics = new FpsStatistics();
        mFpsStatistics.init();
        // Set last, so statistics calls stay no-ops until FpsStatistics.init has returned.
        mInit = true;
    }

    public boolean isInit() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mInit;
    }

    public void statisticsStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a8514691556bf52270b38a466366a59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a8514691556bf52270b38a466366a59", new Class[0], Void.TYPE);
        } else if (this.mInit && this.mFpsStatistics != null) {
            this.mFpsStatistics.start();
        }
    }

    public void statisticsScrollStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c4b3af1c7f7d3dfd21dab1a788c7c69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c4b3af1c7f7d3dfd21dab1a788c7c69", new Class[0], Void.TYPE);
        } else {
            // Same as statisticsScrollStart with flag false.
            statisticsScrollStart(false);
        }
    }

    public void statisticsScrollStart(boolean flag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3e20997397bedf35411206bd99e14212", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3e20997397bedf35411206bd99e14212", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.mInit && this.mFpsStatistics != null) {
            // The code 7 and the flag go to scrollState unchanged.
            this.mFpsStatistics.scrollState(7, flag);
        }
    }

    public void statisticsEnd(String activity, String fragment) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, fragment}, this, changeQuickRedirect, false, "3d3ff6dbd3865a434b11f4dbc950677f", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, fragment}, this, changeQuickRedirect, false, "3d3ff6dbd3865a434b11f4dbc950677f", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (this.mInit && this.mFpsStatistics != null) {
            // activity is passed even when null or empty, but a null or empty fragment skips
            // setFragment, so this call leaves the fragment held by FpsStatistics as it was. Both
            // setters run before stop.
            this.mFpsStatistics.setActivity(activity);
            if (!TextUtils.isEmpty(fragment)) {
                this.mFpsStatistics.setFragment(fragment);
            }
            this.mFpsStatistics.stop();
        }
    }

    public void statisticsScrollEnd() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80c2fe46d3274f788a2b3772b27f6456", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80c2fe46d3274f788a2b3772b27f6456", new Class[0], Void.TYPE);
        } else {
            // Same as statisticsScrollEnd with flag false.
            statisticsScrollEnd(false);
        }
    }

    public void statisticsScrollEnd(boolean flag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f2675922e30f7c9864dbcc2c84dc231e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f2675922e30f7c9864dbcc2c84dc231e", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.mInit && this.mFpsStatistics != null) {
            // The code 8 and the flag go to scrollState unchanged.
            this.mFpsStatistics.scrollState(8, flag);
        }
    }

    public void statisticsScrollCancel(boolean flag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0f9b85a0d0dfcce9cac96d33e37bc011", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0f9b85a0d0dfcce9cac96d33e37bc011", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.mInit && this.mFpsStatistics != null) {
            // The code 10 and the flag go to scrollState unchanged; unlike start and end, cancel
            // has no overload without a flag.
            this.mFpsStatistics.scrollState(10, flag);
        }
    }
}
