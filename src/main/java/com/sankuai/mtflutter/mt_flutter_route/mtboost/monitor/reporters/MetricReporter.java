/*
 * Sends the metric values of a DataTask to a freshly built MetricMonitorService, tagged with app,
 * OS and device details, any cached Flutter and module info, and the task's own tags. dispatch is
 * the entry point: it hands the task to the installed Reporter2 when one is set and otherwise runs
 * report. getInstance lazily creates one shared MetricReporter. Each call builds its own service,
 * so tags and values never carry over from one task to the next.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters;

import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitorService;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.MonitorInfo;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks.DataTask;

import java.util.List;
import java.util.Map;

public class MetricReporter {

    /**
     * Created on the first getInstance call and reused by all later ones.
     */
    public static MetricReporter instance;

    /**
     * When non-null, dispatch sends every task here instead of to the built-in report.
     */
    public Reporter2 reporter;

    /**
     * The method is synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized MetricReporter getInstance() {
        if (instance == null) {
            synchronized (MetricReporter.class) {
                instance = new MetricReporter();
            }
        }
        return instance;
    }

    /**
     * Builds the same tagged service that report builds inline; task tags with null or empty
     * values are skipped.
     */
    private MetricMonitorService createService(Map<String, String> tags) {
        MetricMonitorService metricMonitorService = new MetricMonitorService(MonitorInfo.getVersionCode(),
                MonitorInfo.getContext(),
                MonitorInfo.getAppKey());
        metricMonitorService.addTags("appVersion", MonitorInfo.getVersionName());
        metricMonitorService.addTags("platform", MonitorInfo.getOsName());
        metricMonitorService.addTags("osVersion", MonitorInfo.getOsVersion());
        metricMonitorService.addTags("deviceBrand", MonitorInfo.getDeviceBrand());
        metricMonitorService.addTags("deviceModel", MonitorInfo.getDeviceModel());

        String flutterVersion = MonitorInfo.getCachedVersion();
        // Cached values that are null or empty are left out rather than sent as blank tags.
        if (!TextUtils.isEmpty(flutterVersion)) {
            metricMonitorService.addTags("flutterVersion", flutterVersion);
        }
        String bundleVersion = MonitorInfo.getCachedKey();
        if (!TextUtils.isEmpty(bundleVersion)) {
            metricMonitorService.addTags("moduleVersion", bundleVersion);
        }
        String bundleName = MonitorInfo.getCachedChannel();
        if (!TextUtils.isEmpty(bundleName)) {
            metricMonitorService.addTags("moduleName", bundleName);
        }

        // Task tags are added after the common ones; entries whose value is null or empty are
        // dropped.
        if (tags.size() > 0) {
            for (Map.Entry<String, String> tag : tags.entrySet()) {
                if (!TextUtils.isEmpty(tag.getValue())) {
                    metricMonitorService.addTags(tag.getKey(), tag.getValue());
                }
            }
        }

        return metricMonitorService;
    }

    public final void report(DataTask task) {
        // task.tags must be non-null, because its size is read without a null check.
        Map<String, String> tags = task.tags;

        MetricMonitorService metricMonitorService = new MetricMonitorService(MonitorInfo.getVersionCode(),
                MonitorInfo.getContext(),
                MonitorInfo.getAppKey());
        metricMonitorService.addTags("appVersion", MonitorInfo.getVersionName());
        metricMonitorService.addTags("platform", MonitorInfo.getOsName());
        metricMonitorService.addTags("osVersion", MonitorInfo.getOsVersion());
        metricMonitorService.addTags("deviceBrand", MonitorInfo.getDeviceBrand());
        metricMonitorService.addTags("deviceModel", MonitorInfo.getDeviceModel());

        String flutterVersion = MonitorInfo.getCachedVersion();
        if (!TextUtils.isEmpty(flutterVersion)) {
            metricMonitorService.addTags("flutterVersion", flutterVersion);
        }
        String bundleVersion = MonitorInfo.getCachedKey();
        if (!TextUtils.isEmpty(bundleVersion)) {
            metricMonitorService.addTags("moduleVersion", bundleVersion);
        }
        String bundleName = MonitorInfo.getCachedChannel();
        if (!TextUtils.isEmpty(bundleName)) {
            metricMonitorService.addTags("moduleName", bundleName);
        }

        if (tags.size() > 0) {
            for (Map.Entry<String, String> tag : tags.entrySet()) {
                if (!TextUtils.isEmpty(tag.getValue())) {
                    metricMonitorService.addTags(tag.getKey(), tag.getValue());
                }
            }
        }

        Map<String, List<Float>> values = task.values;
        // With no values the tagged service is discarded, so nothing is sent and nothing is
        // logged.
        if (values == null || values.size() <= 0) {
            return;
        }
        // Each key becomes one metric with its whole list, e.g. "loadTime" with [120.0, 98.5].
        for (Map.Entry<String, List<Float>> entry : values.entrySet()) {
            metricMonitorService.addValues(entry.getKey(), entry.getValue());
        }


        // send runs only after every value has been added, so the whole task goes out in one
        // report.
        metricMonitorService.send();

        // 打印日志
        if (RouteManager.getInstance().config.isLogEnabled()) {
            // Logs every task tag, including those with empty values that were not sent.
            for (Map.Entry<String, List<Float>> entry : values.entrySet()) {
                RouteLog.logKeyValue("MTFlutterMonitor", "report: " + entry.getKey() + " = " + entry.getValue());
            }
            for (Map.Entry<String, String> entry : task.tags.entrySet()) {
                RouteLog.logKeyValue("MTFlutterMonitor", "tag: " + entry.getKey() + " = " + entry.getValue());
            }
        }
    }

    private void setReporter(Reporter2 reporter) {
        this.reporter = reporter;
    }

    /**
     * A custom reporter fully replaces report; the two never both run for the same task.
     */
    public final void dispatch(DataTask task) {
        if (this.reporter != null) {
            this.reporter.report(task);
        } else {
            this.report(task);
        }
    }

}
