package com.sankuai.eh.component.service.database;

/**
 * Registers bridge callbacks in DataStore, where the result side looks them up by key.
 */
public final class CallbackRegistry {

    private CallbackRegistry() {
    }

    public static void register(String key, Object callback) {
        DataStore.put(key, callback);
    }
}
