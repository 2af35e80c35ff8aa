/*
 * Forwards a metric from JavaScript to LogManager2. The tag object is flattened into a string map
 * (null to "", arrays and objects to JSON text, primitives to strings), and the metric values are
 * parsed as floats and added under "value_list".
 */
package com.meituan.android.recce.bridge.parallel;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.logger.LogManager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RaptorBridge extends CustomApi {

    static {
        Paladin.record(226260925021690197L);
    }

    @RecceInterface(paramsList = {
            "tag", "metrics_name", "metrics_value"}, resultList = {})
    public byte[] reportRaptor(JsonObject tag, String metricsName, JsonArray metricsValue) {
        Log.d("Recce-Android", "RecceRaptorApi2");

        HashMap<String, Object> tagMap = new HashMap<>();
        if (tag != null) {
            for (Map.Entry<String, JsonElement> entry : tag.entrySet()) {
                JsonElement value = entry.getValue();
                if (value instanceof JsonNull) {
                    tagMap.put(entry.getKey(), "");
                } else if (value instanceof JsonArray || value instanceof JsonObject) {
                    tagMap.put(entry.getKey(), value.toString());
                } else {
                    tagMap.put(entry.getKey(), value.getAsString());
                }
            }

        }

        // Each element must be readable as a float, for example 12 or "1.5"; a null array gives an
        // empty list.
        List<Float> values = new ArrayList<>();
        if (metricsValue != null) {
            for (JsonElement element : metricsValue) {
                values.add(element.getAsFloat());
            }
        }
        // Put after the tag entries, so a tag key named "value_list" is overwritten by the float
        // list.
        tagMap.put("value_list", values);

        LogManager2.report(metricsName, tagMap);

        // Returns "1" whenever reporting completes without throwing; LogManager2's outcome is not
        // checked.
        return "1".getBytes();
    }

}
