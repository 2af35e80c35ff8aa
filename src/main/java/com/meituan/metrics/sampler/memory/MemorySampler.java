/*
 * Samples the current process's memory and feeds each sample into up to three kinds of
 * MemoryRecord: one for the current activity, one for the whole process, and any number of
 * per-page records in a map keyed by page name. startForActivity creates the activity record only
 * when both memory and upload are enabled for that page, and stopForActivity takes a final sample,
 * attaches tags, hands the record to MetricsCache and clears it. start is the sampling step:
 * throttled to once per second and skipped in the first two seconds after process start, it reads
 * Java heap usage and PSS figures once and adds the same numbers to every live record.
 */
package com.meituan.metrics.sampler.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.helpers.UserActionsProvider;
import com.meituan.crashreporter.util.ProcessStats;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.config.ConfigRegistry;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.lifecycle.PageLifecycleManager;
import com.meituan.metrics.sampler.ActivitySampler;
import com.meituan.metrics.util.PageInfoUtils;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * activity 及当前进程的内存采集
 */
public final class MemorySampler implements ActivitySampler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-page records filled by startRecord and drained by stopRecord; a ConcurrentHashMap lets
     * start iterate values while entries are put or removed.
     */
    public ConcurrentHashMap<String, MemoryRecord> activityRecords = new ConcurrentHashMap<>();
    public MemoryRecord activityRecord; // activity 内存使用记录
    public ProcessMemoryRecord processRecord; // 当前进程内存使用记录
    public long startTime;

    /**
     * Runtime max heap in KB, computed by shifting bytes right by 10; for example 268435456 bytes
     * >> 10 gives 262144.
     */
    public int maxMemoryKb;

    /**
     * Elapsed-time millis of the last accepted sample; 0 means the next call to start is not held
     * back by the one-second throttle.
     */
    public long lastSampleTime;

    public MemorySampler(boolean isProcessSampler) {
        // Computed before initProcessRecord because the process record is built with this limit.
        maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() >> 10);
        if (isProcessSampler) {
            initProcessRecord();
        }
    }

    public final void initProcessRecord() {
        Object[] patchArgs = new Object[0];
        // When PatchProxy reports support for this method, the call is handed to accessDispatch
        // and the body below is skipped.
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "1df9cfc2fa39122d2bd1eeeb98ed4b79",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "1df9cfc2fa39122d2bd1eeeb98ed4b79");
            return;
        }
        // Only creates a record when none exists, so repeated calls keep the samples already
        // gathered.
        if (processRecord == null) {
            processRecord = new ProcessMemoryRecord(maxMemoryKb);
            processRecord.processName = ProcessUtils.getCurrentProcessName();
            processRecord.pageName = PageLifecycleManager.getInstance().pageName;
            processRecord.sceneType = PageInfoUtils.getBackgroundStatus(ContextProvider.getInstance().getContext());
        }
    }

    private void clearProcessRecord() {
        processRecord = null;
    }

    private ProcessMemoryRecord getProcessRecord() {
        return processRecord;
    }

    public final void resetProcessRecord() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "2db65ea6b929361ab2e6a49da03899ae",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "2db65ea6b929361ab2e6a49da03899ae");
            return;
        }
        // Replaces the record only if process sampling is already on; with a null record this does
        // nothing, so it never turns process sampling on.
        if (processRecord != null) {
            processRecord = new ProcessMemoryRecord(maxMemoryKb);
            processRecord.processName = ProcessUtils.getCurrentProcessName();
            processRecord.pageName = PageLifecycleManager.getInstance().pageName;
        }
    }

    @Override
    public final void startForActivity(Activity activity) {
        // activity memory
        String activityName = PageInfoUtils.getPageNameOrDefault(activity, UserActionsProvider.getInstance().getLastResumeActivityName());
        boolean memoryEnable = MetricsConfigManager.getInstance().isMemoryEnable(activityName);
        boolean uploadEnable = ConfigRegistry.getInstance().isEnabled(activityName);
        // Both switches must be on; otherwise the activity record is dropped, so later start calls
        // add no samples for this activity.
        if (uploadEnable && memoryEnable) {
            // Recomputes the heap limit if the stored value is zero or negative, so the new record
            // gets a positive maximum.
            if (maxMemoryKb <= 0) {
                maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() >> 10);
            }
            // Overwrites any record still held from a previous activity without caching it.
            activityRecord = new MemoryRecord(activityName, maxMemoryKb);
            activityRecord.recordType = 2;
            activityRecord.pageName = PageLifecycleManager.getInstance().pageName;
            activityRecord.pageId = PageLifecycleManager.getInstance().pageId;
        } else {
            startTime = 0;
            activityRecord = null;
        }
    }

    @Override
    public final void stopForActivity(Activity activity) {
        if (activityRecord != null) {
            // Takes one last sample before caching, but start still applies its throttle, so a
            // stop within a second of the last sample adds nothing.
            start();
            activityRecord.tags = PageInfoUtils.getPageTags(activity, "memory");
            MetricsCache.getInstance().add(activityRecord);
            activityRecord = null;
            // Cleared so the first start call for the next activity passes the one-second check at
            // once.
            lastSampleTime = 0;
        }
    }

    @Override
    public final void start() {
        try {
            // map 也需要采集
            if (activityRecord == null && processRecord == null && activityRecords.size() <= 0) {
                return;
            }
            long now = TimeUtil.elapsedTimeMillis();
            // Example: with lastSampleTime 5000 and now 5600, the gap of 600 is under 1000 and the
            // call returns; it also returns while under 2000 ms have passed since process start.
            if ((now - lastSampleTime) < 1000 || (now - TimeUtil.processStartElapsedTimeMillis()) < 2000) {
                return;
            }
            // Stamped before the memory query, so a sample that later throws still counts for the
            // throttle.
            lastSampleTime = now;
            // Java heap in use, in KB: allocated heap minus its free part, shifted right by 10.
            int javaUsed = (int) ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) >> 10);
            // -1 marks a figure that could not be read; it stays -1 when there is no context, no
            // ActivityManager or no MemoryInfo.
            int vmSize = -1;
            int totalPss = -1;
            int codePss = -1;
            int stackPss = -1;
            int graphicsPss = -1;
            int dalvikPss = -1;
            int nativePss = -1;
            int privateOtherPss = -1;
            Context context = Metrics.getInstance().context;
            if (context != null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    Debug.MemoryInfo[] mi_arr = am.getProcessMemoryInfo(new int[] {android.os.Process.myPid()});
                    Debug.MemoryInfo mi = (mi_arr != null && mi_arr.length > 0) ? mi_arr[0] : null;
                    if (mi != null) {
                        // From Android M the per-category summary stats are parsed from strings
                        // with -1 as fallback; older versions give only total PSS, leaving the
                        // other figures at -1.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            totalPss = NumberUtils.toIntOrDefault(mi.getMemoryStat("summary.total-pss"), -1);
                            dalvikPss = NumberUtils.toIntOrDefault(mi.getMemoryStat("summary.java-heap"), -1);
                            nativePss = NumberUtils.toIntOrDefault(mi.getMemoryStat("summary.native-heap"), -1);
                            codePss = NumberUtils.toIntOrDefault(mi.getMemoryStat("summary.code"), -1);
                            stackPss = NumberUtils.toIntOrDefault(mi.getMemoryStat("summary.stack"), -1);
                            graphicsPss = NumberUtils.toIntOrDefault(mi.getMemoryStat("summary.graphics"), -1);
                            privateOtherPss = NumberUtils.toIntOrDefault(mi.getMemoryStat("summary.private-other"), -1);
                            vmSize = ProcessStats.getVmSize();
                        } else {
                            totalPss = mi.getTotalPss();
                        }
                    }
                }
            }

            // Every live record receives the same sample values from this one query.
            if (activityRecord != null) {
                activityRecord.addSample(totalPss, dalvikPss, nativePss, codePss, stackPss, graphicsPss, javaUsed, vmSize, privateOtherPss);
            }

            if (processRecord != null) {
                processRecord.addSample(totalPss, dalvikPss, nativePss, codePss, stackPss, graphicsPss, javaUsed, vmSize, privateOtherPss);
            }

            if (activityRecords.size() > 0) {
                for (MemoryRecord record : activityRecords.values()) {
                    record.addSample(totalPss, dalvikPss, nativePss, codePss, stackPss, graphicsPss, javaUsed, vmSize, privateOtherPss);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final double getValue() {
        // Returns the heap limit in KB, not a sampled usage figure.
        return maxMemoryKb;
    }

    private void startRecord(String pageName) {
        if (maxMemoryKb <= 0) {
            maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() >> 10);
        }

        MemoryRecord record = new MemoryRecord(pageName, maxMemoryKb);
        record.recordType = 2;
        // The record's pageName comes from the lifecycle manager, while the map key is the
        // argument, so the two can differ.
        record.pageName = PageLifecycleManager.getInstance().pageName;
        // put replaces an existing record for the same page, dropping its samples without caching
        // them.
        activityRecords.put(pageName, record);
    }

    private void stopRecord(String pageName, Map<String, Object> map) {
        // Unknown page names are ignored, so a stop without a matching startRecord does nothing.
        if (activityRecords.containsKey(pageName)) {
            start();
            MemoryRecord record = activityRecords.get(pageName);
            // A null map becomes an empty HashMap, so the cached record never has null tags.
            record.tags = map != null ? map : new HashMap<String, Object>();
            MetricsCache.getInstance().add(record);

            activityRecords.remove(pageName);
        }
    }
}
