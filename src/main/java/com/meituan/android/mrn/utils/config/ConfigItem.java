package com.meituan.android.mrn.utils.config;

/**
 * Options a config key is registered with in ConfigRegistry.
 */
public class ConfigItem {
    /** Whether the key's Horn group is fetched as soon as the key is registered. */
    public boolean enabled = true;
    /** Scope the Horn group is read under; callers set "" to drop it. */
    public String scope;
}
