/*
 * Renames a ReportEvent's tag keys per metric and returns them as a JSONObject for reporting.
 * convertToJson first calls loadMetricsTagMapping, which reads an asset JSON array into
 * metricTagMappings and sets mappingLoaded so later calls skip the read. A load that stops early,
 * with no context or an I/O error, leaves the flag false, so the next conversion tries again.
 */
package com.meituan.msc.dev.report;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.dio.utils.IOUtils;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指标维度映射管理器
 * 根据指标名称使用对应的维度key映射,用于上报
 */
public final class DimensionMappingManager {

    public static final String TAG = "DimensionMappingManager";

    // 指标名称 -> 标签映射
    public final Map<String, Map<String, String>> metricTagMappings = new HashMap<>();

    public boolean mappingLoaded = false;

    private void loadMetricsTagMapping() {
        if (mappingLoaded) {
            return;
        }
        final Context context = AppContextProvider.getAppContext();
        // With no app context nothing is loaded, and tags keep their original keys until a later
        // call finds one.
        if (context == null) {
            return;
        }
        InputStream is = null;
        try {
            is = context.getAssets().open("metricsTagMapping.json");
            final Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // Clearing first drops entries left by an earlier read that failed partway.
            metricTagMappings.clear();
            // Expects an array of objects like {"metrics":["m1","m2"],"mapping":{"a":"b"}}; each
            // listed metric gets that mapping, and a metric named again in a later object takes
            // the later map.
            final JsonArray jsonArray = new JsonParser().parse(new String(IOUtils.readBytes(is))).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                final JsonObject obj = jsonElement.getAsJsonObject();
                final JsonArray metricKeys = obj.getAsJsonArray("metrics");
                final Map<String, String> map = ConversionUtil.getGson().fromJson(obj.getAsJsonObject("mapping"), type);
                for (JsonElement metricKey : metricKeys) {
                    metricTagMappings.put(metricKey.getAsString(), map);
                }
            }
        } catch (IOException e) {
            // Reaches the convertToJson caller as an unchecked exception, with mappingLoaded still
            // false.
            throw new RuntimeException(e);
        } finally {
            IOUtils.closeQuietly(is);
        }

        mappingLoaded = true;
    }

    /**
     * 根据指标名称对应的维度key映射，将指标的维度转换为JSON
     *
     * @param event 指标上报事件
     * @return map: {"key":"value"}
     */
    public final JSONObject convertToJson(ReportEvent event) {
        loadMetricsTagMapping();
        JSONObject result = new JSONObject();

        Map<String, String> mapping = metricTagMappings.get(event.name);
        for (Map.Entry<String, Object> entry : event.tags.entrySet()) {
            String key = entry.getKey();
            // Keys without a mapping pass through, so mapping {"a":"b"} with tags {a=1, c=2} gives
            // {"b":1,"c":2}.
            if (mapping != null && mapping.containsKey(key)) {
                key = mapping.get(key);
            }
            try {
                result.put(key, entry.getValue());
            } catch (JSONException e) {
                ReporterLogger.error(TAG, e,
                        "Fail to convert metrics entry to json,",
                        "metrics:", event.name,
                        "key:", key,
                        "value:", entry.getValue());
            }
        }

        return result;
    }
}
