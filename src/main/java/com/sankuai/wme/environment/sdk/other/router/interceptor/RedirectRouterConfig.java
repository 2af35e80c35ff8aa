/*
 * Holds the redirect configuration read from a Horn config file and keeps it current. The first
 * getConfig call picks the file name, parses the cached Horn JSON and registers a callback that
 * re-parses each changed push; later calls return the shared static config. Config, RouterMapping,
 * RedirectRule and RedirectTarget are the Gson shapes of that JSON, and their list and map getters
 * return empty ones when a field is absent.
 */
package com.sankuai.wme.environment.sdk.other.router.interceptor;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unused")
public final class RedirectRouterConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3623350181370676044L);
    }
    /**
     * Guards the one-time load in getConfig; nothing here sets it back to false.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Starts as an empty Config whose enable is false, which callers get until a parse succeeds.
     */
    public static Config config = new Config();
    public static String cachedJson;

    /**
     * In debug mode the suffix comes from the saved environment name, lowercased: one containing
     * stage gives wme_router_redirect_config_st and one containing test gives _test, with stage
     * checked first; outside debug mode the base name is used.
     */
    private static String getHornFileName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f9d8e8521fab90e4201bb40d20eb6962", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f9d8e8521fab90e4201bb40d20eb6962");
        }
        String configFileName = "wme_router_redirect_config";
        if (AppEnv.isDebugMode() && ContextHolder.getContext().getApplicationContext() != null) {
            String env = SwitchTestEnv.getSavedEnvName(ContextHolder.getContext().getApplicationContext()).toLowerCase();
            if (env.contains("stage")) {
                configFileName = configFileName + "_st";
            } else if (env.contains("test")) {
                configFileName = configFileName + "_test";
            }
        }
        Log.e("lt-log", "hornFileName->" + configFileName);
        return configFileName;
    }

    @NonNull
    public static Config getConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fec462ca6f66ac54fcc844cece841891", 4611686018427387904L)) {
            return (Config) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fec462ca6f66ac54fcc844cece841891");
        }
        // compareAndSet lets only the first caller load and register; a caller arriving while that
        // load runs gets the current config, at first the default.
        if (initialized.compareAndSet(false, true)) {

            final String hornFileName = getHornFileName();

            // The cached JSON is parsed synchronously, so the first caller returns the cached
            // rules rather than the default.
            cachedJson = Horn.accessCache(hornFileName);
            config = parseConfig(cachedJson);
            Horn.register(hornFileName, new HornCallback() {
                @Override
                public final void onChanged(boolean b, String json) {
                    // cachedJson is updated here, so each push is compared with the JSON
                    // last applied.
                    if (!TextUtils.equals(cachedJson, json)) {
                        cachedJson = json;
                        config = setConfig(parseConfig(json));
                    }
                }
            });
        }
        return config;
    }

    @NonNull
    private static Config parseConfig(String json) {
        Config ret = null;
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, "84d6013c2c79b2a5dc34f849f0807057", 4611686018427387904L)) {
            return (Config) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, "84d6013c2c79b2a5dc34f849f0807057");
        }
        try {
            ret = JsonUtils2.fromJson(json, Config.class);
        } catch (Exception e) {
            Log.e("lt-log", "json解析失败->" + e);
        }
        return ret == null ? new Config() : ret;
    }

    public static String getCachedJson() {
        return cachedJson;
    }

    /**
     * Replaces the shared config and returns its argument.
     */
    public static Config setConfig(Config config) {
        RedirectRouterConfig.config = config;
        return config;
    }

    @Keep
    public static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("switch")
        public boolean enable;
        @SerializedName("https_allpass_switch")
        public boolean httpAllPassSwitch;
        @SerializedName("router")
        public List<RouterMapping> router;

        public boolean isEnable() {
            return enable;
        }

        @NonNull
        public List<RouterMapping> getRouter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "608cf342ffaabb3fc8055c936fd5f517", 4611686018427387904L)) {
                return (List<RouterMapping>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "608cf342ffaabb3fc8055c936fd5f517");
            }
            // An absent router list yields a new empty list on each call; it is not stored, so
            // adding to it changes nothing.
            return router == null ? new ArrayList<RouterMapping>() : router;
        }

        public boolean isHttpAllPass() {
            return httpAllPassSwitch;
        }
    }

    public static final class RouterMapping {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("source")
        public String source;
        @SerializedName("rules")
        public List<RedirectRule> rules;

        @NonNull
        public List<RedirectRule> getRules() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d204de60213dd5d54ef9e056ea53aaba", 4611686018427387904L)) {
                return (List<RedirectRule>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d204de60213dd5d54ef9e056ea53aaba");
            }
            return rules == null ? new ArrayList<>() : rules;
        }
    }

    public static final class RedirectRule {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("condition")
        public Map<String, Object> condition;
        @SerializedName("redirect")
        public RedirectTarget redirect;


        /**
         * Unchecked cast: a value whose type differs from T throws ClassCastException where the
         * caller uses it, not here; an absent condition map or key gives null.
         */
        public final <T> T getConditionValue(@NonNull String key) {
            if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "15c1a2a8f0caf2883acb11751dc8c1cf", 4611686018427387904L)) {
                return (T) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "15c1a2a8f0caf2883acb11751dc8c1cf");
            }
            return condition != null ? (T) condition.get(key) : null;
        }
    }

    public static final class RedirectTarget {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("target")
        public String target;
        @SerializedName("params")
        public Map<String, String> params;
        /**
         * Wire key append_all_params; false when the JSON omits it.
         */
        @SerializedName("append_all_params")
        public boolean appendAllParams;

        public Map<String, String> getParams() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0a1a7afc226b16e912e1593257a379d", 4611686018427387904L)) {
                return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0a1a7afc226b16e912e1593257a379d");
            }
            // As with getRouter, an absent params map yields a fresh empty map that is not stored.
            return params == null ? new HashMap<>() : params;
        }
    }
}
