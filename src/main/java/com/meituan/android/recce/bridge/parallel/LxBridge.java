/*
 * Receives an analytics event from JavaScript and writes it to a Statistics channel. The val_lab
 * and tag JSON objects are flattened into string maps, tracking fields from the current Recce
 * context are merged in, and the log type picks which channel write method runs. The result is a
 * byte string: "1" on a write, "0" when no channel exists, or an error text for an unknown log
 * type.
 */
package com.meituan.android.recce.bridge.parallel;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.utils.GsonUtils2;

import java.util.HashMap;
import java.util.Map;

public class LxBridge extends CustomApi {

    static {
        Paladin.record(896290658937610885L);
    }

    @RecceInterface(paramsList = {
            "log_type", "cid", "bid", "page_info_key",
            "val_lab", "category", "tag"}, resultList = {})
    public byte[] reportLxWithCategory(String logType, String cid, String bid,
                                       String page_info_key, JsonObject valLab, String category, JsonObject tag) {
        Log.d("Recce-Android", "RecceLxApi2");
        // Flattening rule: JSON null becomes "", arrays and objects become their JSON text, and
        // primitives become their string form; for example {"a":null,"b":[1,2],"c":3} gives a="",
        // b="[1,2]", c="3".
        Map<String, Object> valLabMap = new HashMap<>();
        if (valLab != null) {
            for (Map.Entry<String, JsonElement> entry : valLab.entrySet()) {
                JsonElement value = entry.getValue();
                if (value instanceof JsonNull) {
                    valLabMap.put(entry.getKey(), "");
                } else if (value instanceof JsonArray || value instanceof JsonObject) {
                    valLabMap.put(entry.getKey(), value.toString());
                } else {
                    valLabMap.put(entry.getKey(), value.getAsString());
                }
            }

        }
        // Merged after val_lab, so a tracking field with the same key overwrites the caller's
        // value.
        valLabMap.putAll(RecceContext3.buildTrackingMap(getRecceContext().getBusinessContext()));
        // An empty or null category falls back to the "pay" channel.
        Channel channel = Statistics.getChannel(TextUtils.isEmpty(category) ? "pay" : category);
        if (channel == null) {
            return "0".getBytes();
        }

        if (tag != null) {
            Map<String, Object> tagMap = new HashMap<>();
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
            // The tag object must carry string fields "key" and "value", where "value" is itself
            // JSON text for an object; Gson yields null for a missing value, and the tag update is
            // then skipped.
            String key = (String) tagMap.get("key");
            String value = (String) tagMap.get("value");
            Map<String, Object> valueMap = GsonUtils2.getGson().fromJson(value, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (!TextUtils.isEmpty(key) && valueMap != null) {
                channel.updateTag(key, valueMap);
            }
        }

        // The tag update above has already been applied even when the log type turns out to be
        // unsupported.
        if ("SC".equals(logType)) {
            channel.writeSystemCheck(page_info_key, bid, valLabMap, cid);
        } else if ("MC".equals(logType)) {
            channel.writeModelClick(page_info_key, bid, valLabMap, cid);
        } else if ("MV".equals(logType)) {
            channel.writeModelView(page_info_key, bid, valLabMap, cid);
        } else if ("PV".equals(logType)) {
            // Page view and page disappear events take no bid, unlike the three module-level types
            // above.
            channel.writePageView(page_info_key, cid, valLabMap);
        } else if ("PD".equals(logType)) {
            channel.writePageDisappear(page_info_key, cid, valLabMap);
        } else {
            return "not supported log type".getBytes();
        }

        return "1".getBytes();
    }

}
