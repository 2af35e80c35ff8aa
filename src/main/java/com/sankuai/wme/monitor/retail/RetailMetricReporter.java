/*
 * Sends single metric values with optional string tags through MetricMonitorService, and writes
 * info lines to NovaCodeLog under this class.
 */
package com.sankuai.wme.monitor.retail;

import android.text.TextUtils;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Map;

public class RetailMetricReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4747496494825612153L);
    }

    public static void reportMetric(String metricName, float metricValue, Map<String, String> tags) {
        // A null or empty metric name is dropped silently: no service is built and nothing is
        // sent.
        if (TextUtils.isEmpty(metricName)) {
            return;
        }
        // A new service is made on every call, bound to the app id, app context and current
        // session id, so nothing carries over from one report to the next.
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), DeviceInfo2.getSessionId());
        ArrayList<Float> list = new ArrayList<>();
        // The value goes in as a one-element list, so reportMetric("x", 1.5f, null) sends the
        // single value 1.5 with no tags.
        list.add(metricValue);
        metricMonitorService.addValues(metricName, list);
        // Null or empty tags are skipped; otherwise each entry becomes one tag, all added before
        // send().
        if (!CollectionUtil.isEmpty(tags)) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                metricMonitorService.addTags(entry.getKey(), entry.getValue());
            }
        }
        metricMonitorService.send();
    }

    public static void logInfo(String tag, String msg) {
        // While a Robust patch covers this method, the patch runs in place of the log call.
        if (PatchProxy.isSupport(new Object[]{tag, msg}, null, changeQuickRedirect, true, "381e6ab8e60a29a06b910c47bd4f9d78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg}, null, changeQuickRedirect, true, "381e6ab8e60a29a06b910c47bd4f9d78");
        } else {
            NovaCodeLog.i(RetailMetricReporter.class, tag, msg);
        }
    }

}
