/*
 * Gives the app one shared CustomizeStatistics behind a lazily created singleton. getInstance
 * builds the manager, whose constructor builds the statistics object. init initializes that object
 * and sets the mInit flag, and post forwards records to it. release clears the flag on the current
 * instance and drops the static reference, so the next getInstance call creates a fresh manager
 * that needs init again. post does not check mInit.
 */
package com.meituan.android.common.performance.statistics.customize;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class CustomizeStatisticsManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Declared volatile so the double-checked locking in getInstance cannot hand another thread a
     * manager whose constructor has not finished.
     */
    private static volatile CustomizeStatisticsManager mInstance = null;

    /**
     * Set only by init and cleared only by release. Other code reads it through isInit.
     */
    private boolean mInit;

    private CustomizeStatistics mStatistics;

    public static CustomizeStatisticsManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2b4898a20f6d70134f82b72ae8d8870e",
                4611686018427387904L, new Class[0], CustomizeStatisticsManager.class)) {
            return (CustomizeStatisticsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect,
                    true, "2b4898a20f6d70134f82b72ae8d8870e", new Class[0], CustomizeStatisticsManager.class);
        }
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating a manager.
        if (mInstance == null) {
            synchronized (CustomizeStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new CustomizeStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    public static void release() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6f01686fc212be5df5aac7cea69554a5",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "6f01686fc212be5df5aac7cea69554a5", new Class[0], void.class);
            return;
        }
        // Read into a local once, so the flag is cleared on the instance that was current even if
        // mInstance changes before the null check.
        CustomizeStatisticsManager instance = mInstance;
        if (instance != null) {
            instance.mInit = false;
        }
        // Drops the singleton. A caller still holding the old reference keeps that old manager,
        // whose isInit now returns false.
        mInstance = null;
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6236a2dcbab518c80689366ac5b77dec",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6236a2dcbab518c80689366ac5b77dec", new Class[0], void.class);
            return;
        }
        // The statistics object is initialized before mInit is set. So isInit returns true only
        // after mStatistics.init() has returned without throwing.
        mStatistics.init();
        mInit = true;
    }

    public boolean isInit() {
        return mInit;
    }

    public CustomizeStatisticsManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ef61cf69a40cd9918827d842772996f",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8ef61cf69a40cd9918827d842772996f", new Class[0], void.class);
            return;
        }
        mStatistics = new CustomizeStatistics();
    }

    public void post(String type, Map<String, Object> metricsData, Map<String, Object> tagsData) {
        if (PatchProxy.isSupport(new Object[]{type, metricsData, tagsData}, this, changeQuickRedirect, false,
                "02f28a15cfd03f29db9f4e759a04e3b8", 4611686018427387904L,
                new Class[]{String.class, Map.class, Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{type, metricsData, tagsData}, this, changeQuickRedirect, false,
                    "02f28a15cfd03f29db9f4e759a04e3b8", new Class[]{String.class, Map.class, Map.class}, void.class);
            return;
        }
        // Forwards the arguments unchanged. Checking and storage happen in CustomizeStatistics,
        // and mInit is not consulted here.
        mStatistics.post(type, metricsData, tagsData);
    }
}
