/*
 * Holds one performance record: a name, a session id, a long value and optional JSON extra data,
 * filled in by subclass constructors. toMap exports only the session id and extra data, under the
 * keys "sid" and "extra", while name and timestamp stay on the fields.
 */
package com.meituan.msc.util.perf.metrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PerfMetric {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String sessionId;
    /**
     * Holds a point in time for SimpleMetric but a duration for LaunchMetric, so its meaning
     * depends on the subclass.
     */
    public long timestamp;

    public JSONObject extra = null;

    static {
        Paladin.record(-554751558690946432L);
    }

    /**
     * Leaves extra as null, so toMap then omits the "extra" key.
     */
    public PerfMetric(String str, long j, String str2) {
        this.name = str;
        this.timestamp = j;
        this.sessionId = str2;
    }

    public PerfMetric(String str, long j, String str2, JSONObject jSONObject) {
        Object[] objArr = {str, new Long(j), str2, jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8137ad0ab4448eb277de0066f6d6349", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8137ad0ab4448eb277de0066f6d6349");
            return;
        }
        this.name = str;
        this.timestamp = j;
        this.sessionId = str2;
        this.extra = jSONObject;
    }

    private String getName() {
        return this.name;
    }

    private long getTimestamp() {
        return this.timestamp;
    }

    public Map<String, Object> toMap() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        String sessionId = this.sessionId;
        // ConcurrentHashMap rejects null values, so each entry is added only when present; when
        // both are null the map is empty.
        if (sessionId != null) {
            concurrentHashMap.put("sid", sessionId);
        }
        JSONObject extra = this.extra;
        if (extra != null) {
            concurrentHashMap.put("extra", extra);
        }
        return concurrentHashMap;
    }
}
