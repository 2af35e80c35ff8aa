/*
 * Keeps two remote configs for the bizpay bridge in memory: a main config whose raw text is
 * persisted and whose "config" and "version" members are read lazily, and an offline list of
 * bundle entries looked up by bundle name and SDK source. init registers mainCallback under
 * HORN_BIZPAY_BRIDGE_KEY and offlineCallback under HORN_OFFLINE_AB_KEY with HornConfigStore. Each
 * callback ignores empty or unchanged content and then refreshes its own static state.
 * getBizpayConfig and getConfigVersion fall back to the text saved in KeyValueStorage when their
 * caches are empty, so they can answer before any callback fires in this process.
 */
package com.sankuai.eh.component.recce.horn;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.eh.component.service.database.HornConfigStore;
import com.sankuai.eh.component.service.database.KeyValueStorage;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ConfigUtils;
import com.sankuai.eh.component.service.utils.JsonUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RecceHornConfigManager {

    public static final String TAG = "RecceHornConfigManager";

    public static final String HORN_BIZPAY_BRIDGE_KEY = "recce_bizpay_bridge_waimai_e_android";

    public static final String CONFIG_KEY = "bizpay_bridge_config";

    public static final String HORN_OFFLINE_AB_KEY = "recce_offline_bizpay_bridge_ab_config";

    /**
     * Holds at most one entry, under CONFIG_KEY: the "config" member of the last main payload. An
     * empty map makes getBizpayConfig reparse the stored text.
     */
    public static HashMap<String, JsonElement> configCache = new HashMap<>();

    /**
     * Version read from the stored main payload, where empty means not yet read. mainCallback
     * resets it to empty so that the next getConfigVersion call reparses the new text.
     */
    public static String cachedVersion = "";

    /**
     * updateRecceOfflineConfig swaps in a whole new list instead of editing this one, so a lookup
     * loop that is already running keeps iterating the list it started with.
     */
    public static List<JsonElement> offlineBundles = new CopyOnWriteArrayList<>();

    public static final HornCallback mainCallback = new HornCallback() {
        @Override
        public final void onChanged(boolean isConfigChange, String content) {
            // A notification with no text, or with isConfigChange false, leaves both the stored
            // text and the cache untouched.
            if (TextUtils.isEmpty(content) || !isConfigChange) {
                return;
            }

            EHTrace.traceConfig(content);

            if (!TextUtils.isEmpty(content)) {
                // The text is persisted before the cache is updated, so getBizpayConfig and
                // getConfigVersion can rebuild from it later. Clearing cachedVersion forces the
                // version to be parsed again from this new text.
                KeyValueStorage.getInstance().setString(CONFIG_KEY, content);
                cachedVersion = "";
            }

            updateBizpayConfig(content);
        }
    };

    public static final HornCallback offlineCallback = new HornCallback() {
        @Override
        public final void onChanged(boolean isConfigChange, String content) {
            if (TextUtils.isEmpty(content) || !isConfigChange) {
                return;
            }

            EHTrace.traceConfig(content);
            // Unlike the main config, offline content is never written to KeyValueStorage, so
            // offlineBundles stays empty until this callback delivers content in the current
            // process.
            updateRecceOfflineConfig(content);
        }
    };

    /**
     * Debug builds turn on debug mode only for the main key before registering; the offline key
     * gets no debug call.
     */
    public static void init(Context context) {
        if (ConfigUtils.isDebug()) {
            Horn.debug(context, HORN_BIZPAY_BRIDGE_KEY, true);
        }

        HornConfigStore.register(HORN_BIZPAY_BRIDGE_KEY, mainCallback);
        registerOfflineListener();
    }

    public static void registerOfflineListener() {
        HornConfigStore.register(HORN_OFFLINE_AB_KEY, offlineCallback);
    }

    public static JsonElement getBizpayConfig() {
        // On a cache miss, stored text that is empty or is not a JSON object yields null. A
        // present "config" member is cached so later calls skip parsing. If the object lacks
        // "config", null is returned and nothing is cached, so the next call parses again.
        if (configCache == null || configCache.size() == 0) {
            String content = KeyValueStorage.getInstance().getString(CONFIG_KEY, "");
            if (TextUtils.isEmpty(content)) {
                return null;
            }

            if (!JsonUtils2.isJsonObject(JsonUtils2.parse(content))) {
                return null;
            }

            JsonElement config = JsonUtils2.get(JsonUtils2.parse(content), "config");
            if (config != null) {
                configCache.put(CONFIG_KEY, config);
            }

            return config;
        } else {
            return configCache.get(CONFIG_KEY);
        }
    }

    public static String getConfigVersion() {
        // While cachedVersion is empty, the stored text is parsed on every call. This includes
        // payloads with no "version" member, because the default it falls back to is also empty.
        if (TextUtils.isEmpty(cachedVersion)) {
            String content = KeyValueStorage.getInstance().getString(CONFIG_KEY, "");
            if (TextUtils.isEmpty(content)) {
                return "";
            }

            JsonElement jsonElement = JsonUtils2.parse(content);
            cachedVersion = JsonUtils2.getAsString(JsonUtils2.get(jsonElement, "version"), "");
        }

        return cachedVersion;
    }

    /**
     * Empty or non-object content clears the cache. An object without "config" leaves the earlier
     * cached config in place: for example, content {"version":"2"} keeps whatever config was
     * cached before.
     */
    public static void updateBizpayConfig(String content) {
        if (TextUtils.isEmpty(content)) {
            configCache.clear();
            return;
        }

        if (!JsonUtils2.isJsonObject(JsonUtils2.parse(content))) {
            configCache.clear();
            return;
        }

        JsonElement config = JsonUtils2.get(JsonUtils2.parse(content), "config");
        if (config != null) {
            configCache.put(CONFIG_KEY, config);
        }
    }

    /**
     * Linear scan that stops at the first entry whose bundle_name and pay_cashier_sdk_source both
     * equal the arguments exactly. It returns the bundle_info member as JSON text via toString, so
     * a string value keeps its quotes. Any exception during the scan is logged and also yields an
     * empty string.
     */
    public static String getRecceOfflineBundleInfo(String bundleName, String source){
        if (offlineBundles.isEmpty()) {
            return "";
        }

        try {
            for (JsonElement jsonElement : offlineBundles) {
                String offLineBundleName = JsonUtils2.getAsString(JsonUtils2.get(jsonElement, "bundle_name"), "");
                String offLineSdkSource = JsonUtils2.getAsString(JsonUtils2.get(jsonElement, "pay_cashier_sdk_source"), "");
                if (TextUtils.equals(offLineBundleName, bundleName) && TextUtils.equals(offLineSdkSource, source)) {
                    return JsonUtils2.get(jsonElement, "bundle_info").toString();
                }
            }
        } catch (Exception e){
            Log.e(TAG, "getRecceOfflineBundleInfo fail");
        }

        return "";
    }

    /**
     * Uses the same matching rule as getRecceOfflineBundleInfo, but returns bizpay_group_name as a
     * plain string, with an empty-string default.
     */
    public static String getRecceOfflineGroupName(String bundleName, String source){
        if (offlineBundles.isEmpty()) {
            return "";
        }

        try {
            for (JsonElement jsonElement : offlineBundles) {
                String offLineBundleName = JsonUtils2.getAsString(JsonUtils2.get(jsonElement, "bundle_name"), "");
                String offLineSdkSource = JsonUtils2.getAsString(JsonUtils2.get(jsonElement, "pay_cashier_sdk_source"), "");
                if (TextUtils.equals(offLineBundleName, bundleName) && TextUtils.equals(offLineSdkSource, source)) {
                    return JsonUtils2.getAsString(JsonUtils2.get(jsonElement, "bizpay_group_name"), "");
                }
            }
        } catch (Exception e){
            Log.e(TAG, "getRecceOfflineGroupName fail");
        }

        return "";
    }

    /**
     * The new list is built locally and assigned only after every element of
     * recce_bridge_offline_ab has been copied. A missing or JSON-null key, or any exception, keeps
     * the previous offlineBundles. An empty array replaces the list with an empty one.
     */
    public static void updateRecceOfflineConfig(String content){
        if (TextUtils.isEmpty(content)) {
            return;
        }

        List<JsonElement> offlineGlobalInfoList = new ArrayList<>();

        try {
            JsonElement jsonElement = JsonUtils2.parse(content);
            JsonElement offlineBundlesJsonElement = JsonUtils2.get(jsonElement, "recce_bridge_offline_ab");
            if (offlineBundlesJsonElement == null || offlineBundlesJsonElement.isJsonNull()) {
                return;
            }

            for (JsonElement offlineBundle : JsonUtils2.getAsJsonArray(offlineBundlesJsonElement)) {
                offlineGlobalInfoList.add(offlineBundle);
            }

            offlineBundles = offlineGlobalInfoList;
        } catch (Exception e) {
            Log.e(TAG, "updateRecceOfflineConfig fail");
        }
    }
}
