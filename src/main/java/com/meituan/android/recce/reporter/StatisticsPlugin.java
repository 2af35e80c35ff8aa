/*
 * Turns container lifecycle callbacks into timing reports. onRootViewInit stamps startTime,
 * onBundleInitFinished stamps bizStartTime and onPageShow stamps showTime, and later callbacks
 * report time elapsed since those stamps, so each stamp must be set before the callbacks that read
 * it. onRenderFinished ends the run: reportRunEnd packs both durations into a RunEndTask, run on
 * the shared executor when called from the main thread, and the static reportRunEvents sends the
 * run-end event, value lists and log.
 */
package com.meituan.android.recce.reporter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.recce.RecceProcessMonitor;
import com.meituan.android.recce.context.HostRunData;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.plugin.BaseReccePlugin;
import com.meituan.android.recce.utils.ExecutorUtils;
import com.meituan.android.recce.utils.LogUtils2;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.base.root.RecceRootView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 性能监控插件
 */
public class StatisticsPlugin extends BaseReccePlugin {
    public static final String TAG = "StatisticsPlugin";
    public long startTime;
    public long bizStartTime;
    /**
     * Starts at Long.MAX_VALUE so a render that finishes before onPageShow yields a negative show
     * duration, which reportRunEvents then drops.
     */
    public long showTime = Long.MAX_VALUE;

    @Override
    public void onRootViewInit(RecceRootView recceRootView) {
        super.onRootViewInit(recceRootView);
        startTime = ReportUtil.getCurrentTime();
        RecceContext3 recceBusinessContext = recceRootView.getRecceBusinessContext();
        RecceProcessMonitor processMonitor = recceBusinessContext != null ? recceBusinessContext.processMonitor : null;
        HashMap<String, Object> map = new HashMap<>();
        // With no business context or bundle the map gets no bundle_name, wasm_version or
        // container tags; empty strings are skipped as well.
        HostRunData hostRunData = recceBusinessContext != null ? recceBusinessContext.getBundle() : null;
        if (hostRunData != null) {
            if (!TextUtils.isEmpty(hostRunData.bundleName)) {
                map.put("bundle_name", hostRunData.bundleName);
            }
            if (!TextUtils.isEmpty(hostRunData.bundleVersion)) {
                map.put("wasm_version", hostRunData.bundleVersion);
            }
            if (recceBusinessContext != null && !TextUtils.isEmpty(recceBusinessContext.containerName)) {
                map.put("container", recceBusinessContext.containerName);
            }
        }
        map.put("isTTI", "false");
        if (processMonitor != null) {
            map.put("process_status", processMonitor.getProcessStatus());
        }
        // Both start events share this same map, so they carry identical tags.
        ReportUtil.reportEvent(recceBusinessContext, "recce_run_start", map);
        LogUtils2.logInfo(TAG, "RecceRootView init");
        ReportUtil.reportEvent(recceBusinessContext, "recce_run_foundation_start", map);
    }

    @Override
    public String[] getSupportedContainers() {
        // An empty list together with canSupportContainer returning true for every input means the
        // plugin accepts any container name.
        return new String[0];
    }

    @Override
    public boolean canSupportContainer(String containerName) {
        return true;
    }

    @Override
    public String getPluginName() {
        return TAG;
    }

    @Override
    public String getPluginVersion() {
        return null;
    }

    @Override
    public void onLoadUrl(RecceContext3 context, String url) {
        super.onLoadUrl(context, url);

    }

    @Override
    public void onSoReady(RecceContext3 context) {
        super.onSoReady(context);

    }

    @Override
    public void onResourceReady(RecceContext3 context, String url, String content) {
        super.onResourceReady(context, url, content);
    }

    @Override
    public void onBundleInitFinished(RecceContext3 context) {
        super.onBundleInitFinished(context);
        bizStartTime = ReportUtil.getCurrentTime();
        HashMap<String, Object> map = new HashMap<>();
        RecceProcessMonitor processMonitor = context != null ? context.processMonitor : null;
        if (processMonitor != null) {
            map.put("process_status", processMonitor.getProcessStatus());
        }
        // bundleVersion is not checked for emptiness here, unlike in onRootViewInit, so a null or
        // empty version is put as-is.
        if (context != null && context.getBundle() != null) {
            map.put("wasm_version", context.getBundle().bundleVersion);
        }
        ReportUtil.reportEvent(context, "recce_run_biz_start", map);
        LogUtils2.logInfo(TAG, "onPageStarted");

        // Foundation phase length: time from onRootViewInit until the bundle finished
        // initializing.
        ReportUtil.reportMetric(context, "recce_run_foundation_end", ReportUtil.getElapsedTime(startTime));
        LogUtils2.logInfo("tti: onPageStarted startTime: " + ReportUtil.getElapsedTime(startTime));
        // Reuses map, so this event gets the same process_status and wasm_version as
        // recce_run_biz_start.
        ReportUtil.reportEvent(context, "recce_run_biz_wasm_start", map);
    }

    @Override
    public void onBundleMainFinished(RecceContext3 context) {
        super.onBundleMainFinished(context);
        ReportUtil.reportMetric(context, "recce_run_biz_wasm_end", ReportUtil.getElapsedTime(bizStartTime));
    }

    @Override
    public void onRenderFinished(RecceContext3 context, String content) {
        super.onRenderFinished(context, content);
        // content also goes to reportRunEnd below, where it becomes extraTag of the run-end
        // report.
        ReportUtil.reportMetric(context, "recce_run_biz_end", ReportUtil.getElapsedTime(bizStartTime), content);
        LogUtils2.logInfo("tti: onPageFinished startTime: " + ReportUtil.getElapsedTime(startTime)
                + " beforeRunApp: " + ReportUtil.getElapsedTime(bizStartTime));
        // One reading serves both differences so they share an end point, and the long results are
        // narrowed to float; e.g. now 5000, startTime 1000, showTime 3000 gives value 4000 and
        // showValue 2000, while showTime still at Long.MAX_VALUE gives a negative showValue.
        long now = ReportUtil.getCurrentTime();
        reportRunEnd(context, now - startTime, now - showTime, content);
    }

    @Override
    public void onPageShow(RecceContext3 context) {
        super.onPageShow(context);
        // Marks the show moment used as the start of the show-to-render duration.
        showTime = ReportUtil.getCurrentTime();
        if(context != null) {
            context.notShown = false;
        }
        RecceProcessMonitor processMonitor = context != null ? context.processMonitor : null;
        if(processMonitor != null) {
            processMonitor.record(RecceProcessMonitor.Process.RECCE_SHOW, RecceProcessMonitor.ProcessStatus.SUCCESS);
        }
        ReportUtil.reportEvent(context, "recce_show", null);
    }

    /**
     * Process status and timestamp are read now on the calling thread, with an empty status when
     * there is no monitor. On the main thread the task goes to the shared executor; elsewhere it
     * runs inline before this method returns.
     */
    private void reportRunEnd(RecceContext3 context, float value, float showValue, @Nullable String extraTag) {
        // 在主线程时异步上传启动耗时数据
        final Runnable task = RunEndTask.create(
                System.currentTimeMillis(), context != null && context.processMonitor != null ? context.processMonitor.getProcessStatus() : "",
                value,showValue, extraTag,
                context);
        if (ThreadUtils2.isMainThread()) {
            ExecutorUtils.getExecutor().execute(task);
        } else {
            task.run();
        }
    }

    public static void reportRunEvents(long timestamp, String processStatus,
                                       float runEndTime, float runEndShowTime, String extraTag,
                                       RecceContext3 context) {
        // Tags are built in order: fixed fields first, then the context tracking map, whose
        // entries replace any earlier key with the same name.
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("recce_timestamp", timestamp);
        map2.put("process_status", processStatus);
        map2.put("status", "success");
        map2.put("value", runEndTime);
        // Zero or negative show durations, such as when the page was never shown, are left out
        // here and below.
        if (runEndShowTime > 0) {
            map2.put("show_value", runEndShowTime);
        }
        if (extraTag != null) {
            map2.put("extraTag", extraTag);
        }
        map2.putAll(RecceContext3.buildTrackingMap(context));
        ReportUtil.reportPayEvent(context, "recce_run_end", map2);
        ArrayList<Float> metricValues = new ArrayList<>();
        metricValues.add(runEndTime);
        // The recce_run_end value list holds only the run duration; the same map2 also serves as
        // the tags for recce_show_end.
        ReportUtil.reportValues(context, "recce_run_end", map2, metricValues);
        //从onShow开始的耗时
        if (runEndShowTime > 0) {
            ArrayList<Float> metricShowValues = new ArrayList<>();
            metricShowValues.add(runEndShowTime);
            ReportUtil.reportValues(context, "recce_show_end", map2, metricShowValues);
        }
        // Logs both durations, the show one even when it was left out of the reports above.
        ReportUtil.reportLog(timestamp, "recce_run_end", "duration form start: " + runEndTime
                + "\n" + "duration form onShow: " + runEndShowTime, map2);
    }


    @Override
    public void onDestroy(RecceContext3 context) {
        super.onDestroy(context);
        RecceProcessMonitor processMonitor = context != null ? context.processMonitor : null;
        if(processMonitor != null) {
            processMonitor.record(RecceProcessMonitor.Process.RECCE_RUN_DESTROY, RecceProcessMonitor.ProcessStatus.SUCCESS);
        }
        // Measures time from onRootViewInit to destruction.
        ReportUtil.reportMetric(context, "recce_run_destroy", ReportUtil.getElapsedTime(startTime));

    }
}
