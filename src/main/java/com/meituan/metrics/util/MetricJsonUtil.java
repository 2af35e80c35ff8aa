package com.meituan.metrics.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON of one metric as the report carries it: {"type", "value", "tags", "ts"}.
 */
public final class MetricJsonUtil {

    private MetricJsonUtil() {
    }

    public static JSONObject buildMetric(String type, String value, JSONObject tags, long timestamp) throws JSONException {
        JSONObject metric = new JSONObject();
        metric.put("type", type);
        metric.put("value", value);
        metric.put("tags", tags);
        metric.put("ts", timestamp);
        return metric;
    }
}
