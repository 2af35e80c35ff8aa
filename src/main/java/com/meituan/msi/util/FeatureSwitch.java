package com.meituan.msi.util;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.horn.Horn;
import com.meituan.msi.log.MsiLogger;

/**
 * Gray switches for MSI behaviour changes, keyed by names like "1245200_117927_fixToast". They
 * come from the Horn config {@link #HORN_KEY}, a JSON object whose values are either a boolean
 * (on or off everywhere) or an array of bundle ids the switch is on for. A key that is absent, or
 * a config that is not there or does not parse, means off.
 */
public final class FeatureSwitch {

    public static final String HORN_KEY = "msi_feature_switch_android";

    private FeatureSwitch() {
    }

    public static boolean isEnabled(String key) {
        JsonElement value = get(key);
        if (value == null) {
            return false;
        }
        if (value.isJsonPrimitive()) {
            return value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean()
                    : "true".equalsIgnoreCase(value.getAsString());
        }
        // A bundle list switches the feature on for those bundles only.
        return false;
    }

    /**
     * On when the switch is on everywhere, or its value lists bundleId.
     */
    public static boolean isEnabledForBundle(String key, String bundleId) {
        if (isEnabled(key)) {
            return true;
        }
        JsonElement value = get(key);
        if (value == null || !value.isJsonArray() || bundleId == null) {
            return false;
        }
        for (JsonElement element : value.getAsJsonArray()) {
            if (element.isJsonPrimitive() && bundleId.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonElement get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String config;
        try {
            config = Horn.accessCache(HORN_KEY);
        } catch (Throwable e) {
            MsiLogger.log("FeatureSwitch horn unavailable: " + e.getMessage());
            return null;
        }
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            JsonElement root = new JsonParser().parse(config);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject switches = root.getAsJsonObject();
            JsonElement value = switches.get(key);
            return value == null || value.isJsonNull() ? null : value;
        } catch (RuntimeException e) {
            MsiLogger.log("FeatureSwitch config does not parse: " + e.getMessage());
            return null;
        }
    }
}
