package com.dianping.titans.js;

import com.dianping.titansmodel.TTResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bridge result with free-form properties next to the status fields, e.g. "lat" and "lng" of
 * a location.
 */
public class JsBridgeResult extends TTResult {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    public void putProperty(String key, Object value) {
        properties.put(key, value);
    }

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        super.writeToJSON(jsonObject);
        try {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
