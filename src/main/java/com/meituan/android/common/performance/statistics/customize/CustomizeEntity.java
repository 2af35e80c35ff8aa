/*
 * Holds one custom record (a type string, a metrics map and an optional tags map) and turns it
 * into a JSONObject through toJson. CustomizeStatistics fills it through the setters and hands it
 * to its cache. Each guarded method first asks the Robust PatchProxy whether to redirect the call,
 * and runs its own body only when no redirect applies.
 */
package com.meituan.android.common.performance.statistics.customize;

import com.meituan.android.common.performance.statistics.Entity;
import com.meituan.android.common.performance.utils.JsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomizeEntity extends Entity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String type;
    /**
     * Stored by reference, as setMetrics assigns the caller's map. Later changes the caller makes
     * to that map show up in the next toJson output.
     */
    private Map<String, Object> metrics;
    /**
     * May be null. toJson writes tags only when this map holds at least one entry.
     */
    private Map<String, Object> tags;

    public CustomizeEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6d1780999682b591045663118fccc02",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c6d1780999682b591045663118fccc02", new Class[0], void.class);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setMetrics(Map<String, Object> metrics) {
        this.metrics = metrics;
    }

    public Map<String, Object> getMetrics() {
        return metrics;
    }

    public void setTags(Map<String, Object> tags) {
        this.tags = tags;
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    @Override
    public JSONObject toJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13a526d6f27159f66225eb2ff05e3373",
                4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "13a526d6f27159f66225eb2ff05e3373", new Class[0], JSONObject.class);
        }
        JSONObject jsonObject = new JSONObject();

        try {
            // With Android's org.json, putting a null value removes the key. So a null type leaves
            // "type" out instead of writing null.
            jsonObject.put("type", type);
            JSONObject jsonObject1 = JsonUtil.mapTo2JSONObject(getMetrics());
            jsonObject.put("metrics", jsonObject1);
            // An empty tags map is handled like null, so an empty {} is never written. For
            // example, tags of size 0 gives an object with no "tags" key.
            if (null != tags && tags.size() > 0) {
                jsonObject.put("tags", JsonUtil.mapTo2JSONObject(getTags()));
            }
        } catch (JSONException e) {
        }
        // A JSONException is swallowed. The caller may then get an object holding only the keys
        // put before the failure.
        return jsonObject;
    }
}
