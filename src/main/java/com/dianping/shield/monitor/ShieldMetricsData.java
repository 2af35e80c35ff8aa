package com.dianping.shield.monitor;

import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.shield.env.ShieldEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One metric report of Shield: values by key and tags, sent through the metric monitor of ShieldEnvironment
 * (nothing is sent while the host has set none).
 */
public class ShieldMetricsData {
    private final Map<String, List<Float>> values = new LinkedHashMap<>();
    private final Map<String, String> tags = new HashMap<>();

    public static ShieldMetricsData obtain() {
        return new ShieldMetricsData();
    }

    public ShieldMetricsData plusValues(String key, List<Float> values) {
        if (key != null && values != null) {
            List<Float> list = this.values.get(key);
            if (list == null) {
                list = new ArrayList<>();
                this.values.put(key, list);
            }
            list.addAll(values);
        }
        return this;
    }

    public ShieldMetricsData addTag(String key, String value) {
        if (key != null) {
            tags.put(key, value);
        }
        return this;
    }

    public void send() {
        MetricMonitor monitor = ShieldEnvironment.INSTANCE.getMetricMonitor();
        if (monitor == null || values.isEmpty()) {
            return;
        }
        for (Map.Entry<String, List<Float>> entry : values.entrySet()) {
            monitor.addValues(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : tags.entrySet()) {
            monitor.addTags(entry.getKey(), entry.getValue());
        }
        monitor.send();
    }
}
