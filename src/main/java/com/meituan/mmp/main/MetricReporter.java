/*
 * Private helpers for reporting named float metrics, either as one value or as a list, with or
 * without extra parameters, plus event tracking and reports built from a parameter map. The first
 * three helpers first offer the call to a PatchProxy redirect and return early if one takes it.
 */
package com.meituan.mmp.main;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MetricReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5987958713888834653L);
    }

    private void reportMetric(String metricName, float value) {
        // The redirect receives the value inside a one-element list.
        if (PatchProxy.isSupport(new Object[]{metricName, Collections.singletonList(value)}, this, changeQuickRedirect,
                false, "4f272e8fddbfab1796c6e965b42f5eff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{metricName, Collections.singletonList(value)}, this,
                    changeQuickRedirect, false, "4f272e8fddbfab1796c6e965b42f5eff");
            return;
        }
    }

    private void reportMetricWithExtras(String metricName, float value, Map<String, Object> extraParams) {
        // The primitive float is boxed as a Float so it fits the Object[] argument array.
        if (PatchProxy.isSupport(new Object[]{metricName, new Float(value), extraParams}, this, changeQuickRedirect,
                false, "2316976a02e20916a2f3dba2257f4adc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{metricName, new Float(value), extraParams}, this,
                    changeQuickRedirect, false, "2316976a02e20916a2f3dba2257f4adc");
            return;
        }
        // A single value becomes a one-element list, so the list variant handles both shapes.
        reportFloatListWithExtras(metricName, Collections.singletonList(value), extraParams);
    }

    private void reportFloatList(String metricName, List<Float> values) {
        if (PatchProxy.isSupport(new Object[]{metricName, values}, this, changeQuickRedirect, false,
                "4f272e8fddbfab1796c6e965b42f5eff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{metricName, values}, this, changeQuickRedirect, false,
                    "4f272e8fddbfab1796c6e965b42f5eff");
            return;
        }
    }

    private void reportFloatListWithExtras(String metricName, List<Float> values, Map<String, Object> extraParams) {

    }

    /**
     * Takes only an event name, with no value or parameters.
     */
    private void trackEvent(String eventName) {

    }

    /**
     * Reports a name with an arbitrary parameter map instead of a numeric value.
     */
    private void reportWithParams(String name, Map<String, Object> params) {

    }
}
