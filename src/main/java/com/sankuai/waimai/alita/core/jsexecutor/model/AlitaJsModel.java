package com.sankuai.waimai.alita.core.jsexecutor.model;

import com.sankuai.waimai.alita.core.jsexecutor.AlitaJSValue;

import org.json.JSONObject;

/** The rule outcome carried in an Alita JS result: which rule fired, for which business key. */
public class AlitaJsModel {
    public int ruleId;
    public String businessKey = "";

    /**
     * Reads ruleId and businessKey from the result's JSON, from its "data" object when present.
     * Returns null when the value is absent or not JSON.
     */
    public static AlitaJsModel from(AlitaJSValue value) {
        if (value == null || value.stringValue() == null) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(value.stringValue());
            JSONObject data = root.optJSONObject("data");
            if (data == null) {
                data = root;
            }
            AlitaJsModel model = new AlitaJsModel();
            model.ruleId = data.optInt("ruleId");
            model.businessKey = data.optString("businessKey");
            return model;
        } catch (Exception e) {
            return null;
        }
    }
}
