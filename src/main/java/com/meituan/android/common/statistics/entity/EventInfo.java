package com.meituan.android.common.statistics.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One statistics event: its kind (nm), the element (val_bid) and page (val_cid) ids, labels
 * (val_lab) and the other fields callers fill in before Channel.writeEvent.
 */
public class EventInfo {
    public EventName nm;
    public String val_bid;
    public String val_cid;
    public String val_act;
    public Map<String, Object> val_lab;
    public BusinessInfo val_val;
    public String event_type;
    public String element_id;
    public String index;
    /** How the event came about: 0 written by the app, other values set by the callers' trackers. */
    public int isAuto;
    public EventLevel level = EventLevel.NORMAL;
    /** Set by the channel when the event is written. */
    public long tm;
    public String channel;
    public String pageInfoKey;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("nm", nm == null ? null : nm.name());
            json.putOpt("val_bid", val_bid);
            json.putOpt("val_cid", val_cid);
            json.putOpt("val_act", val_act);
            if (val_lab != null) {
                json.put("val_lab", new JSONObject(val_lab));
            }
            if (val_val != null) {
                json.put("val_val", val_val.toJson());
            }
            json.putOpt("event_type", event_type);
            json.putOpt("element_id", element_id);
            json.putOpt("index", index);
            json.put("isAuto", isAuto);
            json.putOpt("level", level == null ? null : level.name());
            if (tm > 0) {
                json.put("tm", tm);
            }
            json.putOpt("category", channel);
        } catch (JSONException ignored) {
            // only thrown for non-finite numbers
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
