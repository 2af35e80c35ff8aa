/*
 * Sends single-value metrics to a monitoring service, tagged with prefetch details.
 * reportPrefetchResult builds key, page and status tags from a PrefetchResult and passes them to
 * reportMetric. reportMetric looks up the host app's business id by package name, caches it in a
 * static field, adds platform and system version tags, and sends one value of 0. If the package is
 * not in the id table, nothing is sent. Every method first checks PatchProxy; when a redirect is
 * present, it dispatches there instead of running its own body.
 */
package com.meituan.android.preload.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.prefetch.task.PrefetchResult;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetricReporter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String UNKNOWN = "unknown";
    /**
     * Filled lazily by reportMetric on its first call. It stays null when the package has no
     * entry, so the lookup repeats on every later call.
     */
    public static Integer cachedBizId;

    static {
        Paladin.record(-4247277099289248185L);
    }

    // Host app package name to monitor business id.
    public static final Map<String, Integer> PACKAGE_BIZ_IDS = new HashMap<String, Integer>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        {
            put("com.dianping.v1", 1);
            put("com.sankuai.meituan", 10);
            put("com.sankuai.meituan.takeoutnew", 11);
            put("com.sankuai.meituan.meituanwaimaibusiness", 15);
        }
    };

    static void reportMetric(String metricName, @NonNull Map<String, String> tags) {
        if (PatchProxy.isSupport(new Object[]{metricName, tags}, null, changeQuickRedirect, true, "1ef7ad24f6fd223abf02db78c828089d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{metricName, tags}, null, changeQuickRedirect, true, "1ef7ad24f6fd223abf02db78c828089d");
            return;
        }

        // ContextHolder must already hold a context when this runs, because its package name is
        // read directly.
        Context context = ContextHolder.getContext();
        if (cachedBizId == null) {
            cachedBizId = PACKAGE_BIZ_IDS.get(context.getPackageName());
        }

        // An unknown host package produces no report at all.
        if (cachedBizId != null) {
            // Each report carries the single value 0f under the metric name, so the information
            // lies in the tags.
            MetricMonitor monitor = new MetricMonitorService(cachedBizId, context)
                    .addValues(metricName, Collections.singletonList(0f));

            // Copying leaves the caller's map unchanged while the fixed tags are added. A caller
            // tag named platform or sys_version is overwritten; for example, a release of "10"
            // gives sys_version "Android10".
            Map<String, String> t = new HashMap<>(tags);
            t.put("platform", "android");
            t.put("sys_version", "Android" + Build.VERSION.RELEASE);
            for (Map.Entry<String, String> entry : t.entrySet()) {
                monitor.addTags(entry.getKey(), entry.getValue());
            }
            monitor.send();
        }
    }

    public static void reportPrefetchResult(final String metricName, final String key, final PrefetchResult resp) {
        if (PatchProxy.isSupport(new Object[]{metricName, key, resp}, null, changeQuickRedirect, true, "3edd1efc48c6c869946b70bf2dcd124d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{metricName, key, resp}, null, changeQuickRedirect, true, "3edd1efc48c6c869946b70bf2dcd124d");
            return;
        }

        Map<String, String> tags = new HashMap<String, String>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            {
                put("key", key);
                // A null result is still reported, with page and status set to "unknown". The key
                // is put as given, even if it is null.
                put("page", resp != null ? resp.url : UNKNOWN);
                put("status", resp != null ? resp.getStatus() : UNKNOWN);
            }
        };
        reportMetric(metricName, tags);
    }

    private static Map<String, String> buildReportTags(final String mode, final String url, final int status) {
        if (PatchProxy.isSupport(new Object[]{mode, url, status}, null, changeQuickRedirect, true, "e65b2c8cf91e964918cfb9baf762ce82", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{mode, url, status}, null, changeQuickRedirect, true, "e65b2c8cf91e964918cfb9baf762ce82");
        }

        // The status is rendered as decimal text, and an empty or null mode becomes "unknown". The
        // page and biz tags are both taken from the url through CommonParams.
        return new HashMap<String, String>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            {
                put("status", status + "");
                put("page", CommonParams.getPage(url));
                put("biz", CommonParams.getQueryParameter(url, "el_biz"));
                put("mode", TextUtils.isEmpty(mode) ? UNKNOWN : mode);
            }
        };
    }
}
