package com.meituan.phoenix.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide store of the options of each registered Phoenix session, keyed by session key.
 */
public final class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    private final Map<String, Map<String, Object>> sessionOptions = new ConcurrentHashMap<>();

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void register(String key, Map<String, Object> options) {
        sessionOptions.put(key, options);
    }

    /** Options pushed by the remote config replace those of the same session key. */
    public void updateItems(Map<String, Map<String, Object>> items) {
        sessionOptions.putAll(items);
    }
}
