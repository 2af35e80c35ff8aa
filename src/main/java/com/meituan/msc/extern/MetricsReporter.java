/*
 * Holds private metric-reporting entry points: float metrics given as one value or as a list, and
 * named events. Each has a variant that also takes an extra-info map.
 */
package com.meituan.msc.extern;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 指标上报入口，各方法当前为空实现
 */
public final class MetricsReporter {

    static {
        Paladin.record(-173122386933148288L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private void reportFloatMetric(String metric, float value) {
        final List<Float> values = Collections.singletonList(value);
    }

    private void reportFloatMetricWithExtras(String metric, float value, Map<String, Object> extraInfo) {
        final List<Float> values = Collections.singletonList(value);
    }

    private void reportFloatListMetric(String metric, List<Float> values) {
    }

    private void reportFloatListMetricWithExtras(String metric,
                                                 List<Float> values,
                                                 Map<String, Object> extraInfo) {
    }

    private void reportEvent(String event) {
    }

    private void reportEventWithExtras(String event, Map<String, Object> extraInfo) {
    }
}
