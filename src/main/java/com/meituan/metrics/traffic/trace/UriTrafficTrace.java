/*
 * Records traffic per URI for records in state 1000 while the trace is enabled. A non-empty URL is
 * parsed and shortened to scheme, host and path before it goes to the inherited recordTraffic.
 * Records without a URL fall back to their own key.
 */
package com.meituan.metrics.traffic.trace;

import android.text.TextUtils;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.TrafficTraceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.ProcessUtils;

import java.net.URI;

public final class UriTrafficTrace extends DetailTrafficTrace {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String logTag;

    public UriTrafficTrace() {
        super("URIDetail", "uri");
        // logTag is static, so each construction overwrites it for every instance.
        logTag = "URIDetailTrafficTrace_" + ProcessUtils.getCurrentProcessName();
    }

    @Override // com.meituan.metrics.traffic.trace.DetailTrafficTrace, com.meituan.metrics.traffic.trace.TrafficTrace, com.meituan.metrics.traffic.listener.RecordUpdateListener
    public final void onRecordUpdated(TrafficRecord trafficRecord, int state) {
        if (!getEnabled()) {
            return;
        }
        // Other states are ignored.
        if (state == 1000) {
            String url = trafficRecord.getUrl();
            if (!TextUtils.isEmpty(url)) {
                URI createUri = TrafficTraceUtil.createUri(url, logTag);
                if (createUri != null) {
                    recordTraffic(new StringBuilder(createUri.getScheme()).append("://").append(createUri.getHost()).append(createUri.getPath()).toString(), trafficRecord);
                    XLog.d(logTag, "onTrafficIntercepted getName:", this.name, "\uff0crecord:", trafficRecord);
                    return;
                }
                // A URL that fails to parse is dropped without falling back to the key.
                return;
            }
            // Reached only when the URL is empty; an empty key is logged but not recorded.
            String key = trafficRecord.getKey();
            XLog.d(logTag, "onTrafficIntercepted getName:", this.name, "\uff0crecord:", trafficRecord);
            if (!TextUtils.isEmpty(key)) {
                recordTraffic(key, trafficRecord);
            }
        }
    }
}
