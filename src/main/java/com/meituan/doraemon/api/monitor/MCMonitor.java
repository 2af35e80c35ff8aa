/*
 * Builds and feeds the underlying MetricMonitor. newMetricMonitorService creates a service for the
 * app's cat id and UUID with shared base tags, and MCMetricsData calls it once per record.
 * sendWithMetricsData later copies that record's tags, values and extra onto the same monitor and
 * sends it.
 */
package com.meituan.doraemon.api.monitor;

import android.content.Context;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class MCMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("5f14005decf0f525981c39b8c559954c");
    }

    public static MetricMonitor newMetricMonitorService(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ee93aad6c1dc67676f4a8d2b03aff1f3", 4611686018427387904L)) {
            return (MetricMonitor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ee93aad6c1dc67676f4a8d2b03aff1f3");
        }
        APIEnviroment apiEnviroment = APIEnviroment.getInstance();
        MetricMonitorService metricMonitorService = new MetricMonitorService(apiEnviroment.getAppCatId(), context, apiEnviroment.getUUID());
        // Base tags: platform "android", appID and debug flag as strings, app version and SDK
        // version, three of them keyed by MCMonitorTag constants. Each addTags returns the
        // service, which makes the chain possible.
        return metricMonitorService.addTags("platform", "android").addTags("appID", "" + apiEnviroment.getAppCatId()).addTags(MCMonitorTag.APP_VERSION, apiEnviroment.getAppVersion()).addTags(MCMonitorTag.TAG_DEBUG, "" + apiEnviroment.isDebug()).addTags(MCMonitorTag.BASE_VERSION, apiEnviroment.getDoraemonVersion());
    }

    public static void sendWithMetricsData(MCMetricsData monitorData) throws DeadObjectException {
        Object[] objArr = {monitorData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b93f41566d9f45109c1b52e9ea9b14fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b93f41566d9f45109c1b52e9ea9b14fa");
            return;
        }
        MetricMonitor monitor = monitorData.getMetricMonitor();
        for (Map.Entry<String, String> entry : monitorData.getMetricsTags().entrySet()) {
            // Entries with a null key or value are skipped rather than passed on, for example a
            // null msg tag from MCAPICallMetricMonitor.
            if (!(entry.getKey() == null || entry.getValue() == null)) {
                monitor.addTags(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, List<Float>> entry2 : monitorData.getMetricsValues().entrySet()) {
            if (!(entry2.getKey() == null || entry2.getValue() == null)) {
                monitor.addValues(entry2.getKey(), entry2.getValue());
            }
        }
        if (!TextUtils.isEmpty(monitorData.getExtraInfo())) {
            monitor.addExtra(monitorData.getExtraInfo());
        }
        // A DeadObjectException from these monitor calls is declared to the caller;
        // MCMetricsData.send catches and logs it.
        monitor.send();
    }
}
