package com.meituan.android.common.statistics.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Business ids carried by a page event (EventInfo.val_val).
 */
public class BusinessInfo {
    public String query_id;
    public String sort_id;
    public String keyword;
    public String deal_id;
    public String cat_id;
    public String coupon_id;
    public String order_id;
    public String region_id;
    public String poi_id;
    public Map<String, Object> custom;
    public Map<String, Object> ab_test;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("query_id", query_id);
            json.putOpt("sort_id", sort_id);
            json.putOpt("keyword", keyword);
            json.putOpt("deal_id", deal_id);
            json.putOpt("cat_id", cat_id);
            json.putOpt("coupon_id", coupon_id);
            json.putOpt("order_id", order_id);
            json.putOpt("region_id", region_id);
            json.putOpt("poi_id", poi_id);
            if (custom != null) {
                json.put("custom", new JSONObject(custom));
            }
            if (ab_test != null) {
                json.put("ab_test", new JSONObject(ab_test));
            }
        } catch (JSONException ignored) {
            // only thrown for non-finite numbers, which these fields cannot hold
        }
        return json;
    }
}
