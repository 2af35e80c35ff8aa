package com.sankuai.eh.component.service.database;

/**
 * Stored values and downloaded configs of the EH container, kept in KeyValueStorage. A config is
 * stored under its type (e.g. "horn").
 */
public final class DatabaseUtils {
    private static final String CONFIG_PREFIX = "config_";

    private DatabaseUtils() {
    }

    public static String getValue(String key) {
        return KeyValueStorage.getInstance().getString(key, null);
    }

    public static void putValue(String key, String value) {
        KeyValueStorage.getInstance().setString(key, value);
    }

    public static void saveConfig(String config, String type) {
        KeyValueStorage.getInstance().setString(CONFIG_PREFIX + type, config);
    }
}
