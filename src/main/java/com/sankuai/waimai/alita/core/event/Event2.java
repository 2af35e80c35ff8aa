package com.sankuai.waimai.alita.core.event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One Alita event as the event facades build and read it: a tag (the event kind, e.g.
 * "loop_timer"), a name, string data, optional params, an optional repeat interval and the time it
 * was created.
 */
public class Event2 {

    public String tag = "";
    public String name = "";
    public String data = "";
    public Map<String, Object> params;
    public long interval;
    public long timestamp = System.currentTimeMillis();

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The event as a JSON object, with params (when set) as a nested object.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag);
            json.put("name", name);
            json.put("data", data);
            if (params != null) {
                json.put("params", new JSONObject(params));
            }
            json.put("interval", interval);
            json.put("timestamp", timestamp);
        } catch (JSONException ignored) {
            // only finite numbers are put
        }
        return json;
    }
}
