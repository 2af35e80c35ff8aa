/*
 * Holds one metric sample (app id, timestamp, float-list values, string tags and extra text) and
 * turns it into a JSON object for reporting.
 */
package com.dianping.monitor.metric;

import com.dianping.monitor.BLog;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MetricData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String appId;
    public Map<String, List<Float>> customKvs;
    public Map<String, String> customTags;
    public String url;
    public String unionId;
    public long ts;
    /**
     * Transient, so Java serialization skips it; toJSON also leaves both try counters out.
     */
    public transient int tryCount;
    public transient int maxTryCount;
    public String extra;

    public JSONObject toJSON() {
        JSONObject metricMsg = new JSONObject();
        try {
            metricMsg.put("appId", appId);
            metricMsg.put("ts", ts);
            metricMsg.put("kvs", new JSONObject(customKvs));
            metricMsg.put("tags", new JSONObject(customTags));
            metricMsg.put("extra", extra);
        } catch (Exception e) {
            // Errors are only logged, and the partly built object is still returned, so keys after
            // the failing put are missing.
            BLog.d(e);
        }
        return metricMsg;
    }
}
