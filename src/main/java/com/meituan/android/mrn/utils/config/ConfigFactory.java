package com.meituan.android.mrn.utils.config;

/**
 * Makes the options object a config key is registered with.
 */
public final class ConfigFactory {
    public static ConfigItem create() {
        return new ConfigItem();
    }
}
