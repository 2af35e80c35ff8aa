/*
 * Keeps Horn config mocks grouped by type and then key, loads them from versioned dev-tools
 * storage at construction, and overlays them on Horn JSON. wrapCallback puts applyMockConfigs
 * between Horn and a caller's callback so each delivered value carries the mocked keys. addConfig
 * stores only entries marked persisted, while addTemporaryConfig clears that flag and, when a live
 * instance is registered for the type, also rewrites that instance's config in place.
 * updateHornCustomer writes one key into Horn's debug customer config and must run off the UI
 * thread.
 */
package com.meituan.msc.dev.devtools.horn;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.dev.utils.DevToolsStorage;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.lib.interfaces.Callback2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.dev.horn.HornDebugManager;

import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class HornMockManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5296568773404618121L);
    }

    public static final HornMockManager INSTANCE = new HornMockManager();
    public static final String LOG_TAG = "HornMockManager";
    public static final String CONFIG_KEY = "HornMockManager";

    /**
     * Maps a type to its registered instance through a weak reference, so registering does not
     * keep the instance alive.
     */
    public final Map<String, WeakReference<Callback2>> weakInstances = new HashMap<>();

    /**
     * Maps type to key to config; because the inner map is keyed by the config key, adding the
     * same type and key again replaces the earlier entry.
     */
    public Map<String, Map<String, HornMockConfig>> mockConfigs;

    public static HornMockManager getInstance() {
        return INSTANCE;
    }

    public HornMockManager() {
        // Starts from the stored map, with a fresh empty HashMap passed as the fallback.
        this.mockConfigs = DevToolsStorage.getVersioned(
                CONFIG_KEY,
                new TypeToken<Map<String, Map<String, HornMockConfig>>>() {
                }.getType(),
                new HashMap<String, Map<String, HornMockConfig>>()
        );
    }

    public HornCallback wrapCallback(String type, HornCallback callback) {
        // The check runs once, at wrap time: when the type has no mocks yet, the original callback
        // is returned, and configs added for that type later never reach it.
        Map<String, HornMockConfig> configs = mockConfigs.get(type);
        if (configs == null || configs.isEmpty()) {
            return callback;
        }
        return new HornCallback() {
            @Override
            public void onChanged(boolean isExist, String value) {
                // Configs are looked up again on every change, so mocks added or removed after
                // wrapping still affect a wrapped callback.
                String newValue = applyMockConfigs(type, value);
                callback.onChanged(isExist, newValue);
            }
        };
    }

    /**
     * 将该类型的 mock 配置覆盖到 Horn 配置的 JSON 上，返回新的配置
     */
    public String applyMockConfigs(String type, String olgValue) {
        Map<String, HornMockConfig> configs = mockConfigs.get(type);
        if (configs == null || configs.isEmpty()) {
            return olgValue;
        }

        JsonObject json;
        // A null or empty value starts from an empty object. For example, old value {"a":1} with a
        // mock of key b and value true gives {"a":1,"b":true}, and a mock of key a and value 2
        // gives {"a":2}, because add replaces an existing member.
        if (TextUtils.isEmpty(olgValue)) {
            json = new JsonObject();
        } else {
            // Malformed JSON makes the parser throw, and nothing here catches it, so the exception
            // reaches the caller of onChanged.
            JsonElement jsonElement = new JsonParser().parse(olgValue);
            // A JSON array or primitive cannot take members, so it is logged and passed through
            // unchanged.
            if (!jsonElement.isJsonObject()) {
                ReporterLogger.e(LOG_TAG, "Failed to mock type:", type, "with config:", olgValue, ", not json type");
                return olgValue;
            }
            json = jsonElement.getAsJsonObject();
        }
        // Each key appears once in the inner map, so the result does not depend on the map's
        // iteration order.
        for (HornMockConfig config : configs.values()) {
            // 利用MSC的Gson处理变量
            json.add(config.getKey(), ConversionUtil.getGson().toJsonTree(config.getValue()));
        }
        String newValue = json.toString();
        ReporterLogger.info(LOG_TAG,
                "replace horn config from accessCache,"
                        + " type:", type, ", olgValue:", olgValue, ", newValue:", newValue);
        return newValue;
    }

    /**
     * 将 mock 配置直接写入已注册的实例，并以不持久化的方式加入 mock 配置
     */
    private void applyToInstance(HornMockConfig config) {
        if (config == null) {
            return;
        }
        // The flag is cleared first so that the addConfig call at the end keeps this entry out of
        // storage.
        config.setPersisted(false);
        WeakReference<Callback2> xWeakReference = this.weakInstances.get(config.getType());
        Callback2 xInstance = xWeakReference != null ? xWeakReference.get() : null;
        if (xInstance == null) {
            return;
        }

        // The instance's current config is turned into a JSON tree, merged with the mock, and
        // parsed back, so the other members survive. A null config starts from an empty object.
        Object persistedData = xInstance.config;
        JsonObject json;
        if (persistedData == null) {
            json = new JsonObject();
        } else {
            // 利用MSC的Gson处理变量
            JsonElement jsonElement = ConversionUtil.getGson().toJsonTree(persistedData);
            // When the config does not serialize to an object, json stays null, the instance keeps
            // its old config, and the mock is still added at the end.
            if (!jsonElement.isJsonObject()) {
                ReporterLogger.e(LOG_TAG, "Failed to mock :", persistedData, ", not json type");
                json = null;
            } else {
                json = jsonElement.getAsJsonObject();
            }
        }
        if (json != null) {
            // 利用MSC的Gson处理变量
            json.add(config.getKey(), ConversionUtil.getGson().toJsonTree(config.getValue()));
            // parseConfig turns the merged JSON text back into the instance's own config type.
            persistedData = xInstance.parseConfig(json.toString());
        }
        xInstance.config = persistedData;

        addConfig(config);
    }

    /**
     * 注册实例，以便注入数据
     */
    private void registerInstance(String type, Callback2 instance) {
        // A second registration for the same type replaces the first.
        this.weakInstances.put(type, new WeakReference<>(instance));
    }

    public void addConfig(HornMockConfig config) {
        if (config == null) return;
        // The inner map is created on the first config of a type.
        Map<String, HornMockConfig> configs = mockConfigs.get(config.getType());
        if (configs == null) {
            configs = new HashMap<>();
            mockConfigs.put(config.getType(), configs);
        }
        configs.put(config.getKey(), config);
        // Storage is rewritten in full on every add, using only persisted entries.
        persistConfigs();

        ReporterLogger.d(LOG_TAG, "Added horn mock config: ", config);
    }

    private void pushToHorn(HornMockConfig config) {
        updateHornCustomer(AppContextProvider.getAppContext(), config.getType(), config.getKey(), config.getValue());
    }

    public void updateHornCustomer(Context context, String hornName, String key, Object newValue) {
        // 不能在主线程使用
        UiThreadUtil.assertNotOnUiThread();
        HornDebugManager.init(context);
        // Debug mode is switched on for this Horn name before its config is loaded.
        Horn.debug(context, hornName, true);
        Map<String, String> hornRemoteMap = HornDebugManager.loadConfig(hornName, false, true);
        JsonObject jsonObject;
        // With no remote map, the key is written into a fresh customer object.
        if (hornRemoteMap == null) {
            jsonObject = new JsonObject();
        } else {
            String customerConfig = hornRemoteMap.get("customer");
            // An empty customer string, or one that parses to an array or primitive, leaves
            // jsonObject null and nothing is saved. A JSON null literal starts a fresh object
            // instead.
            if (!TextUtils.isEmpty(customerConfig)) {
                StringReader reader = new StringReader(customerConfig);
                JsonReader jsonReader = new JsonReader(reader);
                JsonElement jsonElement = Streams.parse(jsonReader);
                if (jsonElement.isJsonNull()) {
                    jsonObject = new JsonObject();
                } else if (jsonElement.isJsonObject()) {
                    jsonObject = jsonElement.getAsJsonObject();
                } else {
                    jsonObject = null;
                }
            } else {
                jsonObject = null;
            }
        }
        if (jsonObject != null) {
            // 利用MSC的Gson处理变量
            jsonObject.add(key, ConversionUtil.getGson().toJsonTree(newValue));
            // The whole customer object is saved back, so keys other than the one written are
            // kept.
            HornDebugManager.saveCustomerConfig(hornName, jsonObject.toString());
        }
    }

    private void persistConfigs() {
        // Builds a filtered copy: for example, type A with persisted k1 and temporary k2 is stored
        // as A with k1 only, and a type holding only temporary entries is left out.
        Map<String, Map<String, HornMockConfig>> persistedConfigs = new HashMap<>();
        for (Map.Entry<String, Map<String, HornMockConfig>> entry : this.mockConfigs.entrySet()) {
            Map<String, HornMockConfig> typedConfigs = new HashMap<>();
            for (HornMockConfig config : entry.getValue().values()) {
                if (config.isPersisted()) {
                    typedConfigs.put(config.getKey(), config);
                }
            }
            if (!typedConfigs.isEmpty()) {
                persistedConfigs.put(entry.getKey(), typedConfigs);
            }
        }
        DevToolsStorage.putVersioned(CONFIG_KEY, persistedConfigs);
    }

    private boolean containsConfig(HornMockConfig config) {
        if (config == null) return false;
        Map<String, HornMockConfig> configs = mockConfigs.get(config.getType());
        if (configs == null) {
            return false;
        }
        // Matches on type and key only, ignoring the value.
        return configs.containsKey(config.getKey());
    }

    private void removeConfig(HornMockConfig config) {
        if (config == null) return;
        Map<String, HornMockConfig> configs = mockConfigs.get(config.getType());
        if (configs == null) {
            return;
        }
        configs.remove(config.getKey());
        DevToolsStorage.putVersioned(CONFIG_KEY, mockConfigs);
    }

    public void removeConfigsForType(String type) {
        if (type == null) return;
        // An unknown type changes nothing and writes nothing to storage.
        Map<String, HornMockConfig> removed = mockConfigs.remove(type);
        if (removed == null) {
            return;
        }
        DevToolsStorage.putVersioned(CONFIG_KEY, mockConfigs);
    }

    /**
     * Adds config without persisting it: written into the registered instance when there is one,
     * otherwise only kept in the mock configs.
     */
    public void addTemporaryConfig(HornMockConfig config) {
        if (config == null) return;
        WeakReference<Callback2> reference = this.weakInstances.get(config.getType());
        // With a live instance, applyToInstance clears the flag, rewrites the instance and adds
        // the config itself, so this method returns right after.
        if (reference != null && reference.get() != null) {
            applyToInstance(config);
            return;
        }
        config.setPersisted(false);
        addConfig(config);
    }

    /** Removes every mock config, in memory and in storage. */
    public void clear() {
        // Registered instances stay in place, and callbacks that are already wrapped now find no
        // configs and pass Horn values through unchanged.
        mockConfigs.clear();
        clearStorage();
    }

    private void clearStorage() {
        DevToolsStorage.remove(CONFIG_KEY);
    }

}
