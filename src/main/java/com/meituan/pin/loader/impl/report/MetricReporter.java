/*
 * Sends one metric value per call. reportMetric creates a new MetricMonitorService from the fixed
 * service id and LoaderBootstrap.appContext, then tags it with the uuid and version name held in
 * ReportContext and with any pairs from the caller. It adds the single value under the key and
 * sends it. Nothing is kept between calls, so ReportContext's setters and appContext must be set
 * first if those tags and the context are to carry real values.
 */
package com.meituan.pin.loader.impl.report;

import android.util.Pair;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.impl.LoaderBootstrap;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public final class MetricReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7103173054112063239L);
    }

    private static void addCommonTags(MetricMonitorService metricMonitorService) {
        metricMonitorService.addTags(ReportParams.UUID, ReportContext.getUuid());
        metricMonitorService.addTags("versionName", ReportContext.getVersionName());
    }

    @SafeVarargs
    public static void reportMetric(String key, float value, Pair<String, Object>... pairs) {
        MetricMonitorService metricMonitorService = new MetricMonitorService(ReportContext.getServiceId(), LoaderBootstrap.appContext);
        addCommonTags(metricMonitorService);
        if (pairs != null) {
            for (Pair<String, Object> pair : pairs) {
                // Each tag value goes through String.valueOf, so a null second becomes the text
                // "null"; for example, Pair.create("soName", 3) adds the tag soName=3.
                metricMonitorService.addTags((String) pair.first, String.valueOf(pair.second));
            }
        }
        // addValues takes a list, so the single float is wrapped in a one-element list.
        List<Float> values = new ArrayList<>();
        values.add(Float.valueOf(value));
        metricMonitorService.addValues(key, values);
        metricMonitorService.send();
    }

    private static MetricMonitorService createMonitorService() {
        MetricMonitorService metricMonitorService = new MetricMonitorService(ReportContext.getServiceId(), LoaderBootstrap.appContext);
        metricMonitorService.addTags(ReportParams.UUID, ReportContext.getUuid());
        metricMonitorService.addTags("versionName", ReportContext.getVersionName());
        return metricMonitorService;
    }
}
