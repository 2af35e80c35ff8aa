// Stand-in for the metrics SDK's runtime holder (outside code no registry serves; not the original): the process-wide MetricsContext, null until the SDK sets it.
package com.meituan.metrics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MetricsRuntime {

    private static final MetricsRuntime INSTANCE = new MetricsRuntime();

    public volatile MetricsContext metricsContext;

    /**
     * Business tags attached to the metrics, under "bizTag-<name>-<key>".
     */
    public final Map<String, String> bizTags = new ConcurrentHashMap<>();

    private MetricsRuntime() {
    }

    public static MetricsRuntime getInstance() {
        return INSTANCE;
    }

    /**
     * Stores each entry of tags as "bizTag-" + name + "-" + key; null values are skipped.
     */
    public void setBizTags(String name, Map<String, String> tags) {
        if (tags == null) {
            return;
        }
        for (Map.Entry<String, String> entry : tags.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                bizTags.put("bizTag-" + name + "-" + entry.getKey(), entry.getValue());
            }
        }
    }
}
