package com.sankuai.ehcore.horn;

import com.google.gson.JsonObject;

/**
 * The EH core's remote (Horn) config as last received; empty until one arrives.
 */
public final class EHHornConfig {
    private static volatile JsonObject config = new JsonObject();

    private EHHornConfig() {
    }

    public static JsonObject getConfig() {
        return config;
    }

    public static void setConfig(JsonObject newConfig) {
        config = newConfig != null ? newConfig : new JsonObject();
    }
}
