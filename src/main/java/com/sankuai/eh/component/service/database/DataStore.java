package com.sankuai.eh.component.service.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide in-memory objects of the EH container (e.g. bridge callbacks), by key.
 */
public final class DataStore {
    private static final Map<String, Object> STORE = new ConcurrentHashMap<>();

    private DataStore() {
    }

    public static Object get(String key) {
        return key == null ? null : STORE.get(key);
    }

    public static void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            STORE.remove(key);
        } else {
            STORE.put(key, value);
        }
    }
}
