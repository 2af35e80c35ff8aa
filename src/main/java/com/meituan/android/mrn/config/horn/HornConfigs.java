package com.meituan.android.mrn.config.horn;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;

import org.json.JSONObject;

/**
 * Shared holders of MRN Horn switches.
 */
public final class HornConfigs {

    public static final V8GcConfig v8GcConfig = new V8GcConfig();

    private HornConfigs() {
    }

    /**
     * V8 garbage collection switches, read from the cached "mrn_v8_gc_config_android" config; off
     * while no config is cached.
     */
    public static final class V8GcConfig {

        public static final String HORN_TYPE = "mrn_v8_gc_config_android";

        public boolean isEnableGCWhenPageExit() {
            String config = Horn.accessCache(HORN_TYPE);
            if (TextUtils.isEmpty(config)) {
                return false;
            }
            try {
                return new JSONObject(config).optBoolean("enableGCWhenPageExit", false);
            } catch (Exception e) {
                return false;
            }
        }
    }
}
