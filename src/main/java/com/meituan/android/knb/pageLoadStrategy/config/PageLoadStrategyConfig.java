/*
 * Holds a remotely delivered, Gson-bound page-load configuration: a master switch plus a map from
 * urlSetId to a raw JSON object, read on demand for one urlSetId at a time. Each public reader
 * finds the entry through getConfig, walks a fixed path of keys, and checks each node's JSON type
 * before converting it. Any missing, mistyped or failing node yields an empty list, an empty map
 * or false, and only thrown exceptions are logged. Startup params also pass through
 * filterStartupParams before reaching the caller, and nothing is cached, so every call re-reads
 * the stored JsonObject.
 */
package com.meituan.android.knb.pageLoadStrategy.config;

import static com.meituan.android.knb.pageLoadStrategy.constants.PageLoadStrategyConstants.CHECK_OFFLINE_BUNDLE_UNAVAILABLE;
import static com.meituan.android.knb.pageLoadStrategy.constants.PageLoadStrategyConstants.DEVICE_LEVEL;
import static com.meituan.android.knb.pageLoadStrategy.constants.PageLoadStrategyConstants.KNB_PAGE_LOAD_STRATEGY;
import static com.meituan.android.knb.pageLoadStrategy.constants.PageLoadStrategyConstants.REMOTE_CONDITION;
import static com.meituan.android.knb.pageLoadStrategy.constants.PageLoadStrategyConstants.STARTUP_PARAMS;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 远程开关配置，格式：
 * {
 *     "page_load_strategy_switch": true,
 *     "page_load_strategy_config": {
 *         "urlSetId1": { // 各个urlSetId的配置
 *         }
 *     }
 * }
 */
@KnbConfig(key = "android_knb_pageLoadStrategy")
public class PageLoadStrategyConfig {
    public static final String TAG = "KnbPageLoadStrategyConfig";

    static {
        Paladin.record(6708415134012745383L);
    }

    /**
     * Bound from page_load_strategy_switch and stays false when the payload omits it.
     */
    @Expose
    @SerializedName("page_load_strategy_switch")
    public boolean enable = false;

    /**
     * Each urlSetId entry is kept as an untyped JsonObject, so the readers below can cope with any
     * shape; getConfig also tolerates a null map.
     */
    @Expose
    @SerializedName("page_load_strategy_config")
    public Map<String, JsonObject> configs = new HashMap<>();

    private boolean isEnabled() {
        return enable;
    }

    /**
     * Reads remote_condition.device_level of the entry as strings, e.g. ["high",1,"",{}] gives
     * ["high","1"]: getAsString turns primitives into text, while empty strings and non-primitive
     * items are dropped. A missing or mistyped node or an empty array gives the immutable empty
     * list; otherwise a new ArrayList is returned, which is still empty if every item was filtered
     * out.
     */
    @NonNull
    public final List<String> getDeviceLevels(String urlSetId) {
        try {
            JsonObject urlSetConfig = getConfig(urlSetId);
            if (urlSetConfig != null && urlSetConfig.has(REMOTE_CONDITION)) {
                JsonElement remoteCondition = urlSetConfig.get(REMOTE_CONDITION);
                if (remoteCondition == null || !remoteCondition.isJsonObject()) {
                    return Collections.emptyList();
                }
                JsonObject remoteConditionObj = remoteCondition.getAsJsonObject();
                if (!remoteConditionObj.has(DEVICE_LEVEL)) {
                    return Collections.emptyList();
                }
                JsonElement deviceLevelElement = remoteConditionObj.get(DEVICE_LEVEL);
                if (deviceLevelElement == null || !deviceLevelElement.isJsonArray()) {
                    return Collections.emptyList();
                }
                JsonArray deviceLevelArray = deviceLevelElement.getAsJsonArray();
                if (deviceLevelArray.size() == 0) {
                    return Collections.emptyList();
                }
                List<String> levels = new ArrayList<>();
                for (int i = 0; i < deviceLevelArray.size(); i++) {
                    JsonElement level = deviceLevelArray.get(i);
                    if (level != null && level.isJsonPrimitive()) {
                        String levelStr = level.getAsString();
                        if (!TextUtils.isEmpty(levelStr)) {
                            levels.add(levelStr);
                        }
                    }
                }
                return levels;
            }
            return Collections.emptyList();
        } catch (Exception e) {
            // A thrown exception is logged with the urlSetId and becomes an empty result, so
            // callers never see parse failures.
            KnbLog.logError(KNB_PAGE_LOAD_STRATEGY, TAG, "Failed to parse device_level for urlSetId: " + urlSetId, e);
            return Collections.emptyList();
        }
    }

    /**
     * Reads remote_condition.check_offline_bundle_unavailable, and is true only for a primitive
     * whose text equals "true" ignoring case, so JSON true and "TRUE" count but 1 or "yes" do not;
     * everything else, including exceptions, gives false.
     */
    public final boolean isOfflineBundleUnavailable(String urlSetId) {
        try {
            JsonObject urlSetConfig = getConfig(urlSetId);
            if (urlSetConfig != null && urlSetConfig.has(REMOTE_CONDITION)) {
                JsonElement remoteCondition = urlSetConfig.get(REMOTE_CONDITION);
                if (remoteCondition == null || !remoteCondition.isJsonObject()) {
                    return false;
                }
                JsonObject remoteConditionObj = remoteCondition.getAsJsonObject();
                if (!remoteConditionObj.has(CHECK_OFFLINE_BUNDLE_UNAVAILABLE)) {
                    return false;
                }
                JsonElement checkOfflineBundleUnavailableEle = remoteConditionObj
                        .get(CHECK_OFFLINE_BUNDLE_UNAVAILABLE);
                if (checkOfflineBundleUnavailableEle == null || !checkOfflineBundleUnavailableEle.isJsonPrimitive()) {
                    return false;
                }
                return "true".equalsIgnoreCase(checkOfflineBundleUnavailableEle.getAsString());
            }
            return false;
        } catch (Exception e) {
            KnbLog.logError(KNB_PAGE_LOAD_STRATEGY, TAG, "Failed to parse offline_package for urlSetId: " + urlSetId, e);
            return false;
        }
    }

    /**
     * 安全地获取指定 urlSetId 的 knb_startup_params
     */
    @NonNull
    public final Map<String, String> getStartupParams(String urlSetId) {
        // Only a JSON object under knb_startup_params is used, and each primitive member with
        // non-empty text becomes an entry. For {"knb_request":"1","other":"x","knb_domcache":""}
        // the loop keeps knb_request and other, then the filter keeps only knb_request, and only
        // if StartupParamsUtils accepts its value.
        try {
            JsonObject urlSetConfig = getConfig(urlSetId);
            if (urlSetConfig != null && urlSetConfig.has(STARTUP_PARAMS)) {
                JsonElement startupParamsElement = urlSetConfig.get(STARTUP_PARAMS);
                if (startupParamsElement == null || !startupParamsElement.isJsonObject()) {
                    return Collections.emptyMap();
                }
                JsonObject startupParamsObj = startupParamsElement.getAsJsonObject();
                Map<String, String> result = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : startupParamsObj.entrySet()) {
                    String key = entry.getKey();
                    JsonElement value = entry.getValue();
                    if (value != null && value.isJsonPrimitive()) {
                        String stringValue = value.getAsString();
                        if (!TextUtils.isEmpty(stringValue)) {
                            result.put(key, stringValue);
                        }
                    }
                }
                return filterStartupParams(result);
            }
            return Collections.emptyMap();
        } catch (Exception e) {
            KnbLog.logError(KNB_PAGE_LOAD_STRATEGY, TAG, "Failed to parse knb_startup_params for urlSetId: " + urlSetId, e);
            return Collections.emptyMap();
        }
    }

    /**
     * Returns null for a null or empty id, a null or empty map, or an unknown id, and every reader
     * treats null as having no config.
     */
    @Nullable
    private JsonObject getConfig(String urlSetId) {
        if (TextUtils.isEmpty(urlSetId) || configs == null || configs.isEmpty()) {
            return null;
        }
        return configs.get(urlSetId);
    }

    /**
     * Keeps only knb_request and knb_domcache entries whose values
     * StartupParamsUtils.isValidParamValue accepts, and always returns a new mutable map, which is
     * empty for null or empty input.
     */
    @NonNull
    private Map<String, String> filterStartupParams(Map<String, String> params) {
        Map<String, String> result = new HashMap<>();
        if (params == null || params.isEmpty()) {
            return result;
        }
        Set<String> allowList = new HashSet<String>() {{
            add("knb_request");
            add("knb_domcache");
        }};
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (allowList.contains(entry.getKey())
                    && StartupParamsUtils.isValidParamValue(entry.getKey(), entry.getValue())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
