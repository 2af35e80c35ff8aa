package com.sankuai.titans.config;

/**
 * Holds Titans' current configuration: the defaults of Config until one is set.
 */
public final class ConfigManager {
    private static volatile Config config = new Config();

    private ConfigManager() {
    }

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config newConfig) {
        if (newConfig != null) {
            config = newConfig;
        }
    }
}
