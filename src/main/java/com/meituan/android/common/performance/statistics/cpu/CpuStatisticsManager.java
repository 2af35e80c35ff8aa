/*
 * Lazily created singleton that wraps one CpuStatistics and forwards lifecycle calls to it,
 * reporting any failure through storeCrash. release stops and releases the statistics and clears
 * the singleton, so the next getInstance builds a fresh manager with a new CpuStatistics.
 * stopWithConfig releases only when the config's cpu switch is off.
 */
package com.meituan.android.common.performance.statistics.cpu;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.common.Configuration;
import com.meituan.android.common.performance.statistics.ISystemStatusManager;

public class CpuStatisticsManager implements ISystemStatusManager {

    private CpuStatistics cpuStatistics;
    private boolean mInit;
    private static volatile CpuStatisticsManager mInstance;

    /**
     * Double-checked locking on the volatile field creates exactly one instance even when threads
     * race on the first call.
     */
    public static CpuStatisticsManager getInstance() {
        if (mInstance == null) {
            synchronized (CpuStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new CpuStatisticsManager();
                }
            }
        }

        return mInstance;
    }

    public CpuStatisticsManager() {
        mInit = false;
        mInit = false;
        cpuStatistics = new CpuStatistics();
    }

    @Override
    public void init() {
        try {
            cpuStatistics.init();
            mInit = true;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    @Override
    public void start() {
        try {
            cpuStatistics.start();
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    @Override
    public void release() {
        try {
            // Stop runs before release so the listener is marked not running before its cache is
            // released.
            cpuStatistics.stop();
            cpuStatistics.release();
            mInit = false;
            // After this, getInstance creates a new manager instead of returning this released
            // one.
            mInstance = null;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    @Override
    public void stopWithConfig() {
        try {
            Configuration configuration = Configuration.getInstance();
            // Only a config with the cpu switch off triggers release; otherwise sampling
            // continues.
            if (!(configuration.getConfig().isCpu())) {
                release();
            }
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    public double getCpuRate() {
        // Starts at 0 so that a failure returns 0.
        double handle = 0;
        try {
            handle = cpuStatistics.getCpuRate();
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
        return handle;
    }
}
