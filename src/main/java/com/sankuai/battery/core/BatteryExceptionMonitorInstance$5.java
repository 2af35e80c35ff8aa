/*
 * Runnable that takes a second CPU snapshot and compares it with one taken earlier to get
 * per-thread CPU usage. It collects each thread with positive usage under a name#tid key and
 * gathers the tids of threads named msc_js and mqt_js into sets under keys 0 and 1. It hands those
 * sets to the JS runtime providers through the outer monitor, then stores the top ten usage
 * entries as the thermal info's metrics. Nothing is written when the report has no threads.
 */
package com.sankuai.battery.core;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.util.AppCpuTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.battery.event.ThermalStatusEvent;
import com.sankuai.battery.utils.BatteryUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BatteryExceptionMonitorInstance$5 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BatteryExceptionMonitorInstance outer;
    /**
     * Baseline snapshot; the usage computed in run covers the interval between it and the snapshot
     * taken there.
     */
    public final AppCpuTracker.CpuSnapshot val$snapshot1;
    public final ThermalStatusEvent.ThermalInfo val$thermalWrapInfo;

    public BatteryExceptionMonitorInstance$5(BatteryExceptionMonitorInstance batteryExceptionMonitorInstance, AppCpuTracker.CpuSnapshot cpuSnapshot, ThermalStatusEvent.ThermalInfo thermalInfo) {
        this.outer = batteryExceptionMonitorInstance;
        this.val$snapshot1 = cpuSnapshot;
        this.val$thermalWrapInfo = thermalInfo;
    }

    @Override
    public final void run() {
        AppCpuTracker.CpuSnapshot snp = AppCpuTracker.takeSnapshot();
        AppCpuTracker.PerformanceReport report = AppCpuTracker.computeReport(this.val$snapshot1, snp);
        if (report.threads != null && !report.threads.isEmpty()) {
            // Maps name#tid to usage percent, e.g. a thread named main with tid 123 at 4.5 is
            // stored as main#123 -> 4.5.
            LinkedHashMap<String, Double> threadCpuUsageMap = new LinkedHashMap();
            Map<Integer, Set<Long>> threadMap = new HashMap();
            Set<Long> mscThreadTidList = new HashSet();
            Set<Long> mqtThreadTidList = new HashSet();
            Iterator it = report.threads.iterator();
            while (it.hasNext()) {
                AppCpuTracker.ThreadCpuUsage thread = (AppCpuTracker.ThreadCpuUsage) it.next();
                if (thread != null) {
                    // Threads with zero usage are left out of the metrics but are still checked
                    // for the JS thread names below.
                    if (thread.cpuPercent > 0.0d) {
                        threadCpuUsageMap.put(thread.name + "#" + thread.tid, Double.valueOf(thread.cpuPercent));
                    }
                    if ("msc_js".equals(thread.name)) {
                        mscThreadTidList.add(Long.valueOf((long) thread.tid));
                        XLog.d("BatteryExceptionMonitorInstance", "setJSRunTimeInfo 找到msc_js线程，记录tid:", Integer.valueOf(thread.tid));
                    } else if ("mqt_js".equals(thread.name)) {
                        mqtThreadTidList.add(Long.valueOf((long) thread.tid));
                        XLog.d("BatteryExceptionMonitorInstance", "setJSRunTimeInfo 找到mqt_js线程，记录tid:", Integer.valueOf(thread.tid));
                    }
                }
            }
            // Key 0 always holds the msc_js tids and key 1 the mqt_js tids; both keys are present
            // even when a set is empty.
            threadMap.put(Integer.valueOf(0), mscThreadTidList);
            threadMap.put(Integer.valueOf(1), mqtThreadTidList);
            BatteryExceptionMonitorInstance.notifyJsRuntimeProviders(this.outer, this.val$thermalWrapInfo, threadMap);
            // metrics is assigned after the providers are notified and holds only the entries
            // returned by sortTopEntries with a limit of 10.
            this.val$thermalWrapInfo.metrics = BatteryUtils.sortTopEntries(threadCpuUsageMap, 10);
            XLog.d("BatteryExceptionMonitorInstance", "setJSRunTimeInfo threadCpuUsageMap:", this.val$thermalWrapInfo.metrics);
        }
    }
}
