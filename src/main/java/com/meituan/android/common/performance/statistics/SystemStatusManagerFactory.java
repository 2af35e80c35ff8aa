/*
 * Holds one lazily created ISystemStatusManager in a static field and drops it on release.
 */
package com.meituan.android.common.performance.statistics;

import com.meituan.android.common.performance.PerformanceManager;

public class SystemStatusManagerFactory {
    private static volatile ISystemStatusManager mInstance;

    public SystemStatusManagerFactory() {
    }

    public static ISystemStatusManager getInstance() {
        // The volatile field lets this unlocked check see a fully built instance; the second check
        // inside the lock stops two threads from each creating one.
        if (mInstance == null) {
            synchronized (SystemStatusManagerFactory.class) {
                if (mInstance == null) {
                    mInstance = new SystemStatusManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 资源的清理
     */
    public static void release() {
        try {
            mInstance.release();
            // Cleared only after release succeeds, so the next getInstance builds a fresh manager.
            mInstance = null;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }
}
