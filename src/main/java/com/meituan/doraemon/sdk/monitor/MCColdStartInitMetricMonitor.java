/*
 * Measures two cold-start durations with elapsedRealtime: SDK initialization and the MRN init
 * step. Each end mark sends its duration as a metric tagged with whether this is the main process
 * and whether multi-process mode is on. Callers mark a start and then the matching end. The end
 * method subtracts whatever start is stored, so an end without a start measures from zero.
 * setMainProcess must run before an end mark for the isMainProcess tag to be right.
 */
package com.meituan.doraemon.sdk.monitor;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.monitor.MCMetricsData;
import com.meituan.doraemon.sdk.MCEnviroment;

public final class MCColdStartInitMetricMonitor {

    private static final String MC_SDK_MRN_TIME = "MCSDKMRNTime";
    public static final String MC_SDK_INIT_TIME = "MCSDKInitTime";
    private static final String MC_SDK_INIT_IS_MAIN_PROCESS_TAG = "isMainProcess";

    /**
     * Fixed at construction and used only as the MP_PROCESS_MODE tag value.
     */
    private boolean isMulProcessMode;
    private boolean isMainProcess;
    private long mcInitStartTime;
    private long mrnInitStartTime;

    static {
        Paladin.record("516a1439f7df03086613c2b7dafbc512");
    }

    public MCColdStartInitMetricMonitor(boolean isMulProcessMode) {
        this.isMulProcessMode = isMulProcessMode;
    }

    public final void setMainProcess(boolean isMainProcess) {
        this.isMainProcess = isMainProcess;
    }

    public final void markMCInitStart() {
        mcInitStartTime = SystemClock.elapsedRealtime();
    }

    public final void markMrnInitStart() {
        mrnInitStartTime = SystemClock.elapsedRealtime();
    }

    public final void markMrnInitEnd() {
        // Elapsed milliseconds, e.g. a start at 1000 and an end at 1350 gives 350; the int cast
        // keeps spans under about 24 days exact.
        long costTime = SystemClock.elapsedRealtime() - mrnInitStartTime;
        MCMetricsData.obtain().addTag(MC_SDK_INIT_IS_MAIN_PROCESS_TAG, String.valueOf(isMainProcess))
                .addTag("MP_PROCESS_MODE", String.valueOf(isMulProcessMode))
                .addValue(MC_SDK_MRN_TIME, (int) costTime)
                .send();
    }

    public final void markMCInitEnd() {
        long costTime = SystemClock.elapsedRealtime() - mcInitStartTime;
        MCMetricsData.obtain().addTag(MC_SDK_INIT_IS_MAIN_PROCESS_TAG, String.valueOf(isMainProcess))
                .addTag("MP_PROCESS_MODE", String.valueOf(isMulProcessMode))
                .addValue(MC_SDK_INIT_TIME, (int) costTime)
                .send();
        // Only the init end also stores its duration through MCEnviroment; the MRN end reports the
        // metric alone.
        MCEnviroment.setSDKInitTime(costTime);
    }
}
