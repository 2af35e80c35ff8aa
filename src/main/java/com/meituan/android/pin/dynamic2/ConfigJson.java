package com.meituan.android.pin.dynamic2;

import java.util.List;

import org.json.JSONObject;

/**
 * Configuration the host hands to DyManager for dynamically delivered files: identity, versions,
 * switches and the config JSON.
 */
public abstract class ConfigJson {

    public abstract String getUuid();

    public abstract String getAppVersionName();

    public abstract String getVersionName();

    public abstract List<String> getExtraList();

    public abstract boolean isEnabled();

    public abstract boolean isDebug();

    public abstract boolean isReportAllowed();

    public abstract JSONObject getConfigJson();
}
