package com.meituan.android.preload.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts of the Enlight preload (containers created, main documents and business pages loaded or
 * failed, errors), sent as metrics through MetricReporter with the business and page as tags.
 */
public final class PerformanceReporter {
    public static final String TAG = "lt-log";
    public static final String METRIC_CREATE_CONTAINER = "enlight_create_container";
    public static final String METRIC_LOAD_HTML = "enlight_load_html";
    public static final String METRIC_LOAD_PAGE = "enlight_load_page";
    public static final String METRIC_ERROR = "enlight_error";

    private static final PerformanceReporter INSTANCE = new PerformanceReporter();

    private PerformanceReporter() {
    }

    public static PerformanceReporter getInstance() {
        return INSTANCE;
    }

    public void reportCreateContainer(String bizName) {
        report(METRIC_CREATE_CONTAINER, bizName, null, null);
    }

    public void reportLoadHtmlSuccess(String bizName) {
        report(METRIC_LOAD_HTML, bizName, null, "success");
    }

    public void reportLoadHtmlFailure(String bizName) {
        report(METRIC_LOAD_HTML, bizName, null, "fail");
    }

    public void reportLoadPageSuccess(String bizName, String pageName) {
        report(METRIC_LOAD_PAGE, bizName, pageName, "success");
    }

    public void reportLoadPageFailure(String bizName, String pageName) {
        report(METRIC_LOAD_PAGE, bizName, pageName, "fail");
    }

    public void reportError(String message) {
        log(message);
        Map<String, String> tags = new HashMap<>();
        tags.put("message", String.valueOf(message));
        MetricReporter.reportMetric(METRIC_ERROR, tags);
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    private static void report(String metricName, String bizName, String pageName, String status) {
        Map<String, String> tags = new HashMap<>();
        tags.put("biz", bizName == null ? MetricReporter.UNKNOWN : bizName);
        if (pageName != null) {
            tags.put("page", pageName);
        }
        if (status != null) {
            tags.put("status", status);
        }
        MetricReporter.reportMetric(metricName, tags);
    }
}
