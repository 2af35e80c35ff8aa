package com.meituan.android.mrn.monitor;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.engine.MRNBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * One MRN metric report: tags are collected with addTag/addParam/forBundle, then each
 * addValue/reportCost/sendMetric call sends one value under its key, with the tags, through Babel
 * on the "prism-report-mrn" channel (as the other MRN reports do). getInstance returns a fresh
 * report each time, so tags never leak between callers.
 */
public class MRNMonitor2 {
    private static final String REPORT_CHANNEL = "prism-report-mrn";

    private final Map<String, Object> tags = new HashMap<>();

    public static MRNMonitor2 getInstance() {
        return new MRNMonitor2();
    }

    /** A new, empty map for a report's optional fields. */
    public static Map<String, Object> createOptionalMap() {
        return new HashMap<>();
    }

    /** A new, empty map for a report's parameters. */
    public static Map<String, Object> createParams() {
        return new HashMap<>();
    }

    public MRNMonitor2 addTag(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public MRNMonitor2 addParam(String key, String value) {
        return addTag(key, value);
    }

    /** Tags the report with the bundle's name and version; a null bundle adds nothing. */
    public MRNMonitor2 forBundle(MRNBundle bundle) {
        if (bundle != null) {
            tags.put("bundle_name", bundle.name);
            tags.put("bundle_version", bundle.version);
        }
        return this;
    }

    public void addValue(String key, double value) {
        send(key, value);
    }

    public void reportCost(String key, double costMs) {
        send(key, costMs);
    }

    public void sendMetric(String key, double value) {
        send(key, value);
    }

    private void send(String key, double value) {
        Babel.logRT(new Log.Builder("")
                .tag(key)
                .optional(new HashMap<>(tags))
                .reportChannel(REPORT_CHANNEL)
                .value(value)
                .build());
    }
}
