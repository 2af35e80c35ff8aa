/*
 * Sends one metric event through a new MetricMonitorService, built from the type and the shared
 * application context, so setContext must run before report.
 */
package com.meituan.android.pay.uniffi.kernel.impl.raptor;

import android.content.Context;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;

import java.util.List;
import java.util.Map;

/**
 * 供 {@link RaptorMetricReporter} 使用的 Raptor 指标上报工具类
 */
public final class RaptorMetrics {

    static {
        Paladin.record(1942549218850145637L);
    }

    /**
     * Holds the application context rather than the caller's context, and every report call reads
     * it.
     */
    public static android.content.Context appContext;

    public static void setContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void report(int raptorType, String eventName, Map<String, Object> tags, List<Float> values) {
        MetricMonitorService raptor = new MetricMonitorService(raptorType, appContext);
        // A null tag map sends the values with no tags. Each tag value becomes text through
        // String.valueOf, so a null value is sent as "null".
        if (tags != null) {
            for (Map.Entry<String, Object> en : tags.entrySet()) {
                raptor.addTags(en.getKey(), String.valueOf(en.getValue()));
            }
        }
        raptor.addValues(eventName, values);
        raptor.send();
    }
}
