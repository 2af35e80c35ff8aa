/*
 * Accumulates CPU time per process name in a database table and reports every process's total once
 * two samples fall on different days. Each recordCpuTime call samples this process's elapsed CPU
 * time and the wall-clock time. The first call only sets the baseline in lastCpuTime and
 * lastSampleTime; each later call adds the CPU delta since the previous sample to the stored row.
 * Before that write, reportCpuUsage receives the previous and current sample times, so a day
 * change between them uploads the rows stored for the earlier time. The singleton shares the two
 * baseline fields across callers.
 */
package com.meituan.android.hades.monitor.battery.feature;

import android.content.Context;
import android.os.Process;

import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.monitor.battery.report.BatteryReportUtils;
import com.meituan.android.hades.monitor.battery.sqlite.BatteryDBHelper;
import com.meituan.android.hades.monitor.battery.sqlite.BatteryRecord;
import com.meituan.android.hades.monitor.battery.utils.BatteryDateUtil;
import com.meituan.android.hades.monitor.battery.utils.BatteryLogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class BatteryCpuMonitor {
    public static final String TAG = "Pin-Battery " + BatteryCpuMonitor.class.getSimpleName();
    static {
        Paladin.record(6363208033549800973L);
    }

    /**
     * Wall-clock time of the previous sample; while it is 0 no report is attempted, so the first
     * call never reports.
     */
    public long lastSampleTime;
    /**
     * While this is 0 the delta step is skipped, so the first sample only becomes the baseline.
     */
    public long lastCpuTime; // ms

    /*****************************单例********************************/
    private BatteryCpuMonitor() {
    }

    /**
     * Lazy singleton via the holder class below.
     */
    public static BatteryCpuMonitor getInstance() {
        // When PatchProxy.isSupport reports a redirect, the call is delegated to
        // PatchProxy.accessDispatch and the normal body is skipped; every method below follows
        // this pattern.
        if(com.meituan.robust.PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "48f1aaa4c3e2657074b044c40c73c9a3", 4611686018427387904L)) {
            return (BatteryCpuMonitor)com.meituan.robust.PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "48f1aaa4c3e2657074b044c40c73c9a3");
        } else {
            return InstanceHolder.getInstance();
        }
    }

    /**
     * The JVM initialises this class on first use, so instance is created once, lazily, by the
     * first getInstance call.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static BatteryCpuMonitor instance = new BatteryCpuMonitor();

        public InstanceHolder() {
        }

        public static BatteryCpuMonitor getInstance() {
        return instance;
    }
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /*****************************单例********************************/


    private void recordCpuTime(Context context) {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7ae8ee06dcd9f62a144b808f97e67103", 4611686018427387904L)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7ae8ee06dcd9f62a144b808f97e67103");
            return;
        }
        // Process.getElapsedCpuTime gives the CPU milliseconds used by this process, so the
        // difference between two samples is the CPU spent in between.
        long currentCpuTime = Process.getElapsedCpuTime();
        long sampleTime = System.currentTimeMillis();
        // The report runs before this interval's delta is written, so a report for the earlier
        // date reads totals without it.
        if (lastSampleTime != 0) {
            reportCpuUsage(context,TimeUtil.formatDateTime(lastSampleTime),TimeUtil.formatDateTime(sampleTime));
        }

        if (lastCpuTime != 0) {
            // For example, lastCpuTime 1200 and currentCpuTime 1500 give 300; a stored total of
            // 4000 becomes 4300.
            long tmpCpuSinceLastSample = currentCpuTime - lastCpuTime;

            String processName = ProcessUtils.getCurrentProcessName();
            BatteryRecord batteryRecord = BatteryDBHelper.getInstance(context).queryBatteryRecord(processName);
            long prevCpuTime = batteryRecord.cpuTime;
            long cpuTime = prevCpuTime + tmpCpuSinceLastSample;
            long rowId;

            BatteryLogUtils.getInstance();
            HadesLogger.logTagged(TAG, "cpu, " + currentCpuTime + ", " + cpuTime + ", " + prevCpuTime + ", " + tmpCpuSinceLastSample);
            // A stored total of 0 is taken to mean there is no row yet, so it inserts; any other
            // value updates the row. A rowId above 0 is logged as success.
            if (prevCpuTime == 0) {
                rowId = BatteryDBHelper.getInstance(context).insertBatteryRecord(processName, cpuTime, sampleTime);
                BatteryLogUtils.getInstance();
                HadesLogger.logTagged(TAG, "插入" + (rowId > 0 ? "成功" : "失败") + " processName " + processName);
            } else {
                rowId = BatteryDBHelper.getInstance(context).updateBatteryRecord(processName, cpuTime, sampleTime);
                BatteryLogUtils.getInstance();
                HadesLogger.logTagged(TAG, "更新" + (rowId > 0 ? "成功" : "失败") + " processName " + processName);
            }
        }
        // The baselines advance even when the database write fails, so that interval's delta is
        // not retried.
        lastCpuTime = currentCpuTime;
        lastSampleTime = sampleTime;
    }

    public final void reportCpuUsage(Context context, String startTime, String endTime) {
        if(com.meituan.robust.PatchProxy.isSupport(new Object[]{context, startTime, endTime}, this, changeQuickRedirect, false, "31ed24e3da9bd3c1a06b0ced03c33312", 4611686018427387904L)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{context, startTime, endTime}, this, changeQuickRedirect, false, "31ed24e3da9bd3c1a06b0ced03c33312");
            return;
        }
        // When BatteryDateUtil says both times are on the same day nothing happens; otherwise the
        // rows returned for startTime are summed and reported.
        if (BatteryDateUtil.isDifferentDay(startTime, endTime)) {
            ArrayList<BatteryRecord> batteryRecords = BatteryDBHelper.getInstance(context).queryBatteryRecordsByDate(startTime);
            if (batteryRecords.size() == 0) return;
            long appDateCpuTime = 0;
            // LinkedHashMap keeps process entries in query order, then the two summary keys. A
            // repeated process name overwrites its entry but still adds to the total; rows of 300
            // and 700 give allProcessCpuTime 1000.
            HashMap<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < batteryRecords.size(); i++) {
                String processName = batteryRecords.get(i).processName;
                long cpuTime = batteryRecords.get(i).cpuTime;
                map.put(processName, cpuTime);
                appDateCpuTime += cpuTime;

                BatteryLogUtils.getInstance();
                HadesLogger.logTagged(TAG,"命中上报: " + "processName: " + processName + "cpuTime:" + cpuTime);
            }
            map.put("allProcessCpuTime", appDateCpuTime);
            map.put("appDate", startTime);
            BatteryReportUtils.reportBgCpuTime(map, appDateCpuTime);
        }
    }
}
