package com.meituan.android.ptcommonim.router.monitor;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.ptcommonim.router.utils.RouterLogger;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.uuid.GetUUID;

import java.util.Collections;
import java.util.Map;

/**
 * Reports one router outcome: the metric named metricName (a MonitorKeys key with "_success" or
 * "_fail" appended) with the value 1, the given tags and, for a failure, its reason in the extra.
 */
public final class MetricAnalyser {

    private MetricAnalyser() {
    }

    public static void report(String key, String metricName) {
        report(key, metricName, null, null);
    }

    public static void report(String key, String metricName, Map<String, String> tags) {
        report(key, metricName, null, tags);
    }

    public static void report(String key, String metricName, String reason, Map<String, String> tags) {
        RouterLogger.log(key + ": " + metricName + (reason == null ? "" : " " + reason) + (tags == null ? "" : " " + tags));
        String uuid = GetUUID.getInstance().getSyncUUID(ContextHolder.getContext(), null);
        MetricMonitorService metricMonitorService = new MetricMonitorService(RouterMetricReporter.METRIC_SERVICE_ID, ContextHolder.getContext(), uuid);
        metricMonitorService.addValues(metricName, Collections.singletonList(1f));
        if (tags != null) {
            for (Map.Entry<String, String> tag : tags.entrySet()) {
                metricMonitorService.addTags(tag.getKey(), tag.getValue());
            }
        }
        if (reason != null) {
            metricMonitorService.addExtra(reason);
        }
        metricMonitorService.send();
    }
}
