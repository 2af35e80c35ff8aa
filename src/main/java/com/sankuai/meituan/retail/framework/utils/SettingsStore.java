/*
 * Process-wide string map reached through a holder-class singleton, created when the holder is
 * first loaded. The HashMap is public and unsynchronized, so all callers share and can modify it
 * directly.
 */
package com.sankuai.meituan.retail.framework.utils;

import java.util.HashMap;
import java.util.Map;

public final class SettingsStore {

    public Map<String, String> entries = new HashMap<>();

    public static final class SettingsStoreHolder {
        public static final SettingsStore INSTANCE = new SettingsStore();

        public static SettingsStore getInstance() {
            return INSTANCE;
        }
    }

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return SettingsStoreHolder.getInstance();
    }

    public final void put(String key, String value) {
        entries.put(key, value);
    }

    public final String get(String key) {
        // Returns null for a key that was never put.
        return entries.get(key);
    }
}
