package com.meituan.msc.lib.interfaces;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * A remote (Horn) config of key configKey, read as JSON into an instance of configClass. The
 * current value is held in config; it starts as the default (a new configClass instance), and
 * subclasses decide in onRemoteConfigChanged how a new value is taken over.
 */
public abstract class RemoteConfig<Config> {
    private static final Gson GSON = new Gson();

    public final String configKey;
    public final Class<? extends Config> configClass;
    /**
     * Whether a value stored on the device may be used before the remote one arrives.
     */
    public final boolean isLocalSupported;
    public volatile Config config;

    public RemoteConfig(String configKey, Class<? extends Config> configClass, boolean isLocalSupported) {
        this.configKey = configKey;
        this.configClass = configClass;
        this.isLocalSupported = isLocalSupported;
        this.config = getDefaultConfig();
    }

    public abstract void onRemoteConfigChanged(String value);

    /**
     * Takes this config's value from a map of configs (such as the app's business config): the
     * entry under configKey goes to onRemoteConfigChanged, a string as it is and any other value
     * as its JSON text. Without that entry the current value stays.
     */
    public void update(Map<String, Object> configs) {
        if (configs == null || !configs.containsKey(configKey)) {
            return;
        }
        Object value = configs.get(configKey);
        if (value == null || value instanceof String) {
            onRemoteConfigChanged((String) value);
        } else if (value instanceof JSONObject || value instanceof JSONArray) {
            onRemoteConfigChanged(value.toString());
        } else {
            onRemoteConfigChanged(GSON.toJson(value));
        }
    }

    /**
     * The config parsed from its JSON text; the default for empty or unparsable text.
     */
    public Config parseConfig(String value) {
        if (TextUtils.isEmpty(value)) {
            return getDefaultConfig();
        }
        try {
            Config parsed = GSON.fromJson(value, configClass);
            return parsed != null ? parsed : getDefaultConfig();
        } catch (RuntimeException e) {
            return getDefaultConfig();
        }
    }

    /**
     * A new instance of configClass with its field defaults, or null when it cannot be created.
     */
    public Config getDefaultConfig() {
        try {
            return configClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
