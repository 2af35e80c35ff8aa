/*
 * Feature switch for merging business parameters into URLs, loaded from the config entry named in
 * its KnbConfig key.
 */
package com.meituan.android.knb.common.businessparam.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;

@KnbConfig(key = "android_knb_business_param")
public class BusinessParamConfig {

    static {
        Paladin.record(-860850288567282339L);
    }

    /**
     * Read from "business_param_enable"; BusinessParamUtils returns the raw URL whenever this is
     * false.
     */
    @Expose
    @SerializedName(value = "business_param_enable")
    public boolean enabled;

    public BusinessParamConfig() {
        // Off by default, so merging needs an explicit config value of true.
        enabled = false;
    }

    private boolean isEnabled() {
        return enabled;
    }
}
