/*
 * MemoryRecord subclass for whole-process memory that adds the process name and a background or
 * foreground scene value. It reports under the metric name mobile.process.memory, building its
 * metric map through the parent's buildMetrics with false and its JSON as a single metric entry.
 */
package com.meituan.metrics.sampler.memory;

import com.meituan.metrics.util.MetricUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前进程的内存占用
 */
public class ProcessMemoryRecord extends MemoryRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String processName; // 进程名
    public boolean foreground; // 是否在前台
    // 前后台状态
    public int sceneType;

    public ProcessMemoryRecord(int maxMemoryKb) {
        super(maxMemoryKb);
    }

    private void setProcessName(String processName) {
        this.processName = processName;
    }

    private void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    private void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    private int getSceneType() {
        return sceneType;
    }

    private String getProcessName() {
        return processName;
    }

    private boolean isForeground() {
        return foreground;
    }

    @Override
    public final Map<String, Object> getMetricsMap() {
        return super.buildMetrics(false);
    }

    @Override
    public final void appendMetrics(JSONObject metricObj) throws JSONException {
        JSONArray metricArray = new JSONArray();
        JSONObject extras = new JSONObject();
        extras.put("processName", processName);
        // The inherited value is formatted with decimalFormat, and processName goes into the
        // extras object alongside the record's metricTags.
        JSONObject metric = MetricUtils.createMetric("mobile.process.memory", decimalFormat.format((double) value), extras, metricTags);
        metricArray.put(metric);
        // JSONObject.put replaces any existing "metrics" entry, so the object ends up holding only
        // this one-element array.
        metricObj.put("metrics", metricArray);
    }

    @Override
    public final String getMetricName() {
        return "mobile.process.memory";
    }
}
