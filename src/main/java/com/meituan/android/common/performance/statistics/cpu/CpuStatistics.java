/*
 * Samples the process CPU rate on callbacks from the shared monitor thread and stores offset/value
 * entries in the inherited cache under the "cpu" key. start registers this listener with the
 * monitor thread and asks it to start. Each onExecute checks the server config, the sampling hit
 * and the cpu switch, then uses the time since the configured start to decide whether to record a
 * sample. The volatile running flag links the callers and the callbacks: needExecuteNext returns
 * it, so clearing it ends the callbacks. Failures are reported through storeCrash, and the result
 * falls back to false or 0.
 */
package com.meituan.android.common.performance.statistics.cpu;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.common.Configuration;
import com.meituan.android.common.performance.statistics.AbstractSystemStatusStatistics;
import com.meituan.android.common.performance.thread.MonitorThreadM;
import com.meituan.android.common.performance.utils.CommonUtil;
import com.meituan.android.common.performance.utils.LogUtil;

/**
 * monitor process cpu usage
 * Receive callbacks from MonitorThreadM
 * Stop logging when any crash while sampling
 */
public class CpuStatistics extends AbstractSystemStatusStatistics implements MonitorThreadM.MonitorListener {
    private static final String TAG = "CpuStatistics";
    /**
     * Volatile so that a write from start, stop or onExecute is seen by whichever thread next
     * reads it.
     */
    private volatile boolean mIsRunning = false;

    private CpuInfo mCpuInfo;

    public CpuStatistics() {
        super();
        mCpuInfo = new CpuInfo();
    }

    @Override
    public void init() {
        try {
            super.init();
            // Entries added by storeCpu are grouped under this key.
            mCache.setJsonKey("cpu");
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    @Override
    public boolean isRunning() {
        boolean handle;
        try {
            handle = mIsRunning;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            handle = false;
        }
        return handle;
    }

    @Override
    public boolean start() {
        boolean handle = false;
        try {
            mIsRunning = true;
            if (!isRunning()) {
                mIsRunning = false;
                return handle;
            }

            MonitorThreadM monitorThreadM = MonitorThreadM.getInstance();
            monitorThreadM.add(this);
            monitorThreadM.judgeStart();

            handle = true;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
        return handle;
    }

    @Override
    public boolean stop() {
        boolean handle;
        try {
            mIsRunning = false;
            MonitorThreadM monitorThreadM = MonitorThreadM.getInstance();
            monitorThreadM.add(this);
            monitorThreadM.judgeStop();
            handle = true;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            handle = false;
        }

        return handle;
    }

    /**
     * off is whole seconds since the configured start, expressed in milliseconds; v is the
     * converted CPU rate.
     */
    private void storeCpu(long off, double v) {
        try{
            CpuEntity entity = new CpuEntity();
            entity.setOffset(off);
            entity.setVal(v);
            mCache.addData(entity);
        }catch (Throwable e){
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    @Override
    public boolean onExecute() {
        boolean handle = false;
        try {
            if (!mIsRunning) {
                return handle;
            }

            Configuration config = Configuration.getInstance();
            // Until the server config has arrived this returns without clearing the flag, so the
            // same check repeats on the next callback.
            if (!config.getIsGetServerConfig()) {
                return handle;
            }

            // stop
            if (!config.isSampleHit() || !config.getConfig().isCpu()) {
                // Clearing the flag makes needExecuteNext false, which ends the callbacks for good
                // rather than skipping one.
                mIsRunning = false;
                return handle;
            }

            // auto stop CPU logging
            try {
                long currentTime = System.currentTimeMillis();
                long startTime = Configuration.getInstance().getStartTime();
                long duration = currentTime - startTime;
                // Sampling ends 120 seconds after the configured start time.
                if (duration > 120 * 1000) {
                    mIsRunning = false;
                    return handle;
                }

                double rate = getCpuRate();
                // Any callback within the first second is recorded at offset 0.
                if (duration <= 1000) {
                    storeCpu(0, rate);
                    handle = true;
                    return handle;
                }

                // first 31s: every 3s
                if (duration <= 31 * 1000) {
                    // Only whole seconds divisible by 3 are kept; for example 7,400 ms gives 7 and
                    // is skipped, while 9,900 ms gives 9 and is stored at offset 9000. Several
                    // callbacks in the same qualifying second each store an entry.
                    long val = duration / 1000;
                    if (val % 3 == 0) {
                        storeCpu(1000 * val, rate);
                    }
                    handle = true;
                    return handle;
                }

                // Past 31 seconds only every tenth second is kept; for example 40,500 ms gives 40
                // and is stored at offset 40000.
                long val = duration / 1000;
                if (val % 10 == 0) {
                    storeCpu(1000 * val, rate);
                }
                handle = true;
            } catch (Throwable e) {
                // A failure while sampling is only logged here, not stored as a crash, and it
                // stops all further sampling.
                mIsRunning = false;
                LogUtil.e(TAG, "CpuStatistics - execute : " + e.getMessage());
            }
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
        return handle;
    }

    @Override
    public boolean needExecuteNext() {
        boolean handle;
        try {
            handle = mIsRunning;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            handle = false;
        }
        return handle;
    }

    public double getCpuRate() {
        double handle;
        try {
            // Also read directly through CpuStatisticsManager; a failure yields 0.
            handle = CommonUtil.convert(mCpuInfo.getProcessCpuRate());
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            handle = 0;
        }
        return handle;
    }
}
