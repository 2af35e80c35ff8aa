package com.meituan.android.mrn.config;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;

import org.json.JSONObject;

/**
 * MRN image switches, read from the cached "mrn_image_config_android" Horn config; image shrink
 * is off while no config is cached.
 */
public final class ImageConfig {

    public static final String HORN_TYPE = "mrn_image_config_android";

    private static final ImageConfig INSTANCE = new ImageConfig();

    private ImageConfig() {
    }

    public static ImageConfig getInstance() {
        return INSTANCE;
    }

    public boolean isImageRectReportEnabled() {
        String config = Horn.accessCache(HORN_TYPE);
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        try {
            return new JSONObject(config).optBoolean("enableImageRectReport", false);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isEnableShrink() {
        String config = Horn.accessCache(HORN_TYPE);
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        try {
            return new JSONObject(config).optBoolean("enableShrink", false);
        } catch (Exception e) {
            return false;
        }
    }
}
