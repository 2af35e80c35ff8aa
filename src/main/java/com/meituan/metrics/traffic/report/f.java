package com.meituan.metrics.traffic.report;

import com.meituan.android.common.babel.Babel;

import org.json.JSONObject;

import java.util.Map;

/**
 * Network quality reporting: a(map) records the latest quality snapshot (status, RTTs, TTFB,
 * throughput) and logs it; listeners of type a receive each finished request's log.
 */
public final class f {

    public static final String TAG = "metrics_net_quality";

    /**
     * The last snapshot passed to a(Map).
     */
    public static volatile Map<String, Object> lastSnapshot;

    private f() {
    }

    public static void a(Map<String, Object> snapshot) {
        if (snapshot == null) {
            return;
        }
        lastSnapshot = snapshot;
        Babel.log(TAG, String.valueOf(snapshot.get("netStatus")), snapshot);
    }

    /**
     * Receives the log of each finished request.
     */
    public interface a {
        void onRequestLog(Map<String, Object> info, JSONObject customizedInfo);
    }
}
