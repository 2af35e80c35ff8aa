package com.meituan.met.mercury.load.report;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.met.mercury.load.core.DDLoadConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the loader's metrics to Babel, each as a tag with a value and its tags.
 */
public class MetricsReporter {
    private static volatile MetricsReporter instance;

    public static MetricsReporter getInstance() {
        if (instance == null) {
            synchronized (MetricsReporter.class) {
                if (instance == null) {
                    instance = new MetricsReporter();
                }
            }
        }
        return instance;
    }

    /** params with extra added; keys of extra win. Either may be null. */
    public static Map<String, String> mergeParams(Map<String, String> params, Map<String, String> extra) {
        Map<String, String> merged = new HashMap<>();
        if (params != null) {
            merged.putAll(params);
        }
        if (extra != null) {
            merged.putAll(extra);
        }
        return merged;
    }

    /** A metric about one resource version of business. */
    public void report(String business, String name, String version, String metric, long value, Map<String, String> params) {
        Map<String, Object> tags = new HashMap<>();
        if (params != null) {
            tags.putAll(params);
        }
        tags.put("business", business);
        tags.put("bundle_name", name);
        tags.put("bundle_version", version);
        reportMetric(metric, value, tags);
    }

    public void report(String metric, long value, Map<String, Object> tags) {
        reportMetric(metric, value, tags);
    }

    public void reportMetric(String metric, double value, Map<String, Object> tags) {
        if (!DDLoadConfig.enableMetricsReport) {
            return;
        }
        Babel.logRT(new Log.Builder("").tag(metric).value(value).optional(tags).build());
    }
}
