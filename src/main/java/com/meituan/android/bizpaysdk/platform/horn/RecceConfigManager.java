/*
 * Tracks a two-level Horn configuration: a root config whose "hornlist" array names further Horn
 * keys, each of which carries settings for one source id. init keeps the context weakly and
 * registers the root key. When the root arrives, configCallback persists it, records its version,
 * and registers a callback for every listed key. Each child callback persists its JSON and caches
 * it by source id and version. Per-source lookups such as getFirstBundle and getBizpayTimeout go
 * through getElement, which tries the in-memory cache and then scans the persisted child configs,
 * so values from an earlier run remain reachable. Root-level settings such as networkType and
 * noCookiesPath are read straight from the persisted root string.
 */
package com.meituan.android.bizpaysdk.platform.horn;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.utils.BizPayGrayUtils;
import com.meituan.android.bizpaysdk.utils.JsonUtils2;
import com.meituan.android.bizpaysdk.utils.StorageManager2;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RecceConfigManager {
    public static final String RECCE_CONFIG_KEY = "bizpay_sdk_recce_config";

    /**
     * Held weakly so the manager does not keep the context alive; registerHorn reads it only in
     * debug mode.
     */
    public static WeakReference<Context> contextRef;
    /**
     * Parsed child configs keyed by source id, filled by cacheElement.
     */
    public static final ConcurrentHashMap<String, JsonElement> elementCache;
    /**
     * The "version" field of each delivered config, keyed by Horn key (the root key or a child
     * key).
     */
    public static final ConcurrentHashMap<String, String> versionCache;
    /**
     * contextRef is assigned before registerHorn, which reads it when debug mode is on.
     */
    public static void init(Context context){
        contextRef = new WeakReference<>(context);
        registerHorn(RECCE_CONFIG_KEY, configCallback);
    }

    static {
        Paladin.record(5193609301881934976L);
        elementCache = new ConcurrentHashMap<>();
        versionCache = new ConcurrentHashMap<>();
    }

    /**
     * A cache miss falls back to storage, but the result is not written back to the cache, so
     * repeated misses read storage each time.
     */
    public static JsonElement getElement(String sourceId) {
        JsonElement value = elementCache.get(sourceId);
        if (value == null) {
            value = findElementForKey(sourceId);
        }
        return value;
    }

    /**
     * Walks the persisted hornlist in order and returns the first key that ends in "_" + sourceId
     * and has non-empty stored JSON. For sourceId "12", the key "cfg_12" matches but "cfg_112"
     * does not.
     */
    private static JsonElement findElementForKey(String sourceId) {
        String result = StorageManager2.getInstance().getString(RECCE_CONFIG_KEY, "");
        if (!TextUtils.isEmpty(result)) {
            List<String> keys = parseHornKeys(result);
            for (String key : keys) {
                if (key.endsWith("_" + sourceId)) {
                    String json = StorageManager2.getInstance().getString(key, "");
                    if (!TextUtils.isEmpty(json)) {
                        return JsonUtils2.parse(json);
                    }
                }
            }
        }
        return null;
    }

    public static void cacheVersion(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        // Stores the parsed "version" field, or "" when the field is absent; empty key or value
        // leaves the existing entry unchanged.
        versionCache.put(key, JsonUtils2.getStringOrDefault(JsonUtils2.getChild(JsonUtils2.parse(value), "version"), ""));
    }

    /**
     * The source id comes from the "pay_cashier_sdk_source" field, or else from the text after the
     * key's last underscore. For example, "recce_order" gives "order". A key with no underscore is
     * used whole, because the index is -1. A key ending in "_" yields an empty id and nothing is
     * cached.
     */
    public static void cacheElement(String key, String hornJson) {
        JsonElement hornObj = null;
        if (!TextUtils.isEmpty(hornJson)) {
            hornObj = JsonUtils2.parse(hornJson);
        }
        String sourceId = "";
        if (hornObj != null) {
            sourceId = JsonUtils2.getStringOrDefault(JsonUtils2.getChild(hornObj, "pay_cashier_sdk_source"), "");
        }
        if (TextUtils.isEmpty(sourceId)) {
            int index = key.lastIndexOf('_');
            if (index + 1 < key.length()) {
                sourceId = key.substring(index + 1);
            }
        }
        if (!TextUtils.isEmpty(sourceId)) {
            // ConcurrentHashMap 不接受 null 值，无配置时移除缓存
            if (hornObj == null) {
                elementCache.remove(sourceId);
            } else {
                elementCache.put(sourceId, hornObj);
            }
        }
    }

    public final static HornCallback configCallback = new HornCallback() {

        @Override
        public void onChanged(boolean state, String result) {
            Log.i("Recce-Android", "result = " + result);
            // Failed or empty root deliveries are ignored, keeping the persisted root and the
            // existing child registrations.
            if (TextUtils.isEmpty(result) || !state) {
                return;
            }

            StorageManager2.getInstance().putString(RECCE_CONFIG_KEY, result);
            cacheVersion(RECCE_CONFIG_KEY, result);

            List<String> list = parseHornKeys(result);
            Log.i("Recce-Android", "hornKey = " + list);
            for (String key : list) {
                // Every root delivery registers a callback for every key listed at that time; each
                // callback captures its own key.
                registerHorn(key, new HornCallback() {
                    @Override
                    public void onChanged(boolean b, String s) {
                        Log.i("Recce-Android", key +" result2 = " + s);
                        // The child string is stored even when empty or unsuccessful; cacheElement
                        // then drops that source from the cache, while cacheVersion keeps the old
                        // version.
                        StorageManager2.getInstance().putString(key, s);

                        cacheElement(key, s);
                        cacheVersion(key, s);
                    }

                });
            }

        }

    };

    public static void registerHorn(String key, HornCallback cb) {
        if (BizPayGrayUtils.isDebugMode() && contextRef.get() != null) {
            Horn.debug(contextRef.get(), key,true);
        }

        Map<String, Object> map = new HashMap<>();
        MTBizPayConfigDelegate delegate = MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate();
        // Without a config delegate the key is registered with an empty parameter map.
        if (delegate != null){
            map.put("bizpayUserId",delegate.getUserId());
            map.put("bizpayUuid",delegate.getUnionId());
            map.put("bizpaySdkVersion","2.3.2.86");
            map.put("bizpayAppVersion",delegate.getAppVersion());
        }
        Horn.register(key, cb, map);
    }

    /**
     * Returns an empty list when "hornlist" is missing or JSON null; entries that read as an empty
     * string are skipped, and order is preserved.
     */
    public static List<String> parseHornKeys(String json) {
        List<String> results = new ArrayList<String>();
        JsonElement ele = JsonUtils2.parse(json);
        ele = JsonUtils2.getChild(ele, "hornlist");
        if (ele == null || ele.isJsonNull()) {
            return results;
        }
        JsonArray array = JsonUtils2.toJsonArray(ele);
        for (JsonElement childEle : array) {
            String value = JsonUtils2.getStringOrDefault(childEle, "");
            if (!TextUtils.isEmpty(value)) {
                results.add(value);
            }
        }
        return results;
    }
    /**
     * Reads the "bundleList" array of the source's config, keeping non-empty strings in order.
     */
    private static List<String> getBundleList(String sourceId) {
        JsonArray array = JsonUtils2.toJsonArray(JsonUtils2.getChild(getElement(sourceId), "bundleList"));
        List<String> results = new ArrayList<String>();
        for (JsonElement ele : array) {
            String value = JsonUtils2.getStringOrDefault(ele, "");
            if (!TextUtils.isEmpty(value)) {
                results.add(value);
            }
        }
        return results;
    }

    /**
     * Returns "" when the source has no non-empty bundle.
     */
    public static String getFirstBundle(String sourceId) {
        List<String> list = getBundleList(sourceId);
        if (list!=null && list.size()>0){
            return list.get(0);
        }
        return "";
    }

    public static String getBizpayTimeout(String sourceId) {
        JsonElement obj = getElement(sourceId);
        return JsonUtils2.getStringOrDefault(JsonUtils2.getChild(obj, "bizpayTimeout"), "");
    }

    /**
     * Falls back to "shark" when no root config is stored or it has no networkType field.
     */
    public static String getNetworkType() {
        String result = StorageManager2.getInstance().getString(RECCE_CONFIG_KEY, "");
        if (!TextUtils.isEmpty(result)) {
            JsonElement ele = JsonUtils2.parse(result);
            return JsonUtils2.getStringOrDefault(JsonUtils2.getChild(ele, "networkType"), "shark");
        }
        return "shark";
    }

    /**
     * Returns null rather than an empty list when no root config is stored or the noCookiesPath
     * array cannot be obtained.
     */
    public static List<String> getNoCookiesPaths() {
        String result = StorageManager2.getInstance().getString(RECCE_CONFIG_KEY, "");
        if (!TextUtils.isEmpty(result)) {
            JsonElement ele = JsonUtils2.parse(result);
            if (ele != null) {
                JsonArray temp = JsonUtils2.toJsonArray(JsonUtils2.getChild(ele, "noCookiesPath"));
                if (temp != null) {
                    return JsonUtils2.getValues(temp, "");
                }
            }
        }
        return null;
    }

    /**
     * Returns the live cache map itself, so callers see later updates.
     */
    public static Map<String, String> getVersionMap() {
        return versionCache;
    }

    /**
     * ConcurrentHashMap iteration order is unspecified, so when several keys share the suffix, any
     * one of their versions may be returned; "" when none match.
     */
    public static String getVersionBySuffix(String suffix) {
        for (Map.Entry<String, String> next : versionCache.entrySet()) {
            if (next.getKey().endsWith("_" + suffix)) {
                return next.getValue();
            }
        }
        return "";
    }


}
