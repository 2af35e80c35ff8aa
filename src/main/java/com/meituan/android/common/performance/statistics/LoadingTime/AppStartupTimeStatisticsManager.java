/*
 * Process-wide holder that measures app startup through one AppTimeStatistics at a time. Callers
 * get the singleton and call init, which creates and initialises the statistics object. They later
 * call statisticsEnd, which takes the two durations from PeriodsTimes, stores them and drops the
 * object. The static release tears everything down and clears the singleton, and mInit tells
 * whether a measurement is open between init and statisticsEnd or release.
 */
package com.meituan.android.common.performance.statistics.LoadingTime;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppStartupTimeStatisticsManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile, so the unlocked first check in getInstance sees a fully constructed instance
     * published by another thread.
     */
    private volatile static AppStartupTimeStatisticsManager mInstance = null;

    private volatile AppTimeStatistics mAppTimeStatistics;

    private boolean mInit;

    public AppStartupTimeStatisticsManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "be2047fcfa4c410016ca2dc0a1d45d9b", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "be2047fcfa4c410016ca2dc0a1d45d9b", new Class[0], Void.TYPE);
        }
    }

    public static AppStartupTimeStatisticsManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "ad2a0dd5d145e77ad45f926779ab4b81", 4611686018427387904L,
                new Class[0], AppStartupTimeStatisticsManager.class)) {
            return (AppStartupTimeStatisticsManager) PatchProxy
                    .accessDispatch(new Object[0], null, changeQuickRedirect, true,
                            "ad2a0dd5d145e77ad45f926779ab4b81", new Class[0],
                            AppStartupTimeStatisticsManager.class);
        }
        // Double-checked locking: the outer check avoids taking the lock once the instance exists,
        // and the inner one stops two threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (LoadingTimeStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new AppStartupTimeStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    public static void release() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "4c00c15da6b442862d4396d1eb8791ab", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "4c00c15da6b442862d4396d1eb8791ab", new Class[0], Void.TYPE);
            return;
        }
        // On the unpatched path getInstance creates an instance when none exists, so the reset
        // below also runs before any earlier getInstance call.
        AppStartupTimeStatisticsManager instance = getInstance();
        if (instance != null) {
            instance.mInit = false;
            if (instance.mAppTimeStatistics != null) {
                instance.mAppTimeStatistics.release();
                instance.mAppTimeStatistics = null;
            }
        }
        // Clearing the singleton makes the next getInstance build a fresh manager with mInit false
        // and no statistics object.
        mInstance = null;
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "24c92ee643b2823656a2e5b1da62ff88", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "24c92ee643b2823656a2e5b1da62ff88", new Class[0], Void.TYPE);
            return;
        }
        mInit = true;
        // A second init while a measurement is open keeps the existing AppTimeStatistics and its
        // collected values; only mInit is set again.
        if (this.mAppTimeStatistics == null) {
            mAppTimeStatistics = new AppTimeStatistics(PeriodsTimes.getStartupKey());
            mAppTimeStatistics.init();
        }
    }

    public boolean isInit() {
        return mInit;
    }

    public void statisticsEnd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e765bdac0a15344670751447dfefc5e8", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e765bdac0a15344670751447dfefc5e8", new Class[0], Void.TYPE);
            return;
        }
        if (mAppTimeStatistics != null) {
            // Both counts must run before end, because end calls the overridden storeLoadingTime,
            // which reads the startTime, guiLoadTime and appLoadTime these two set.
            this.mAppTimeStatistics.countLoadTime();
            this.mAppTimeStatistics.countAppTime();
            mAppTimeStatistics.end();
            mAppTimeStatistics = null;
            mInit = false;
        }
    }


}
