/*
 * Gson-bound remote config for the DOM cache, read under its KnbConfig key, carrying two on/off
 * flags that stay false unless the JSON sets them.
 */
package com.meituan.android.knb.domcache.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@KnbConfig(key = "android_knb_domcache")
public class DomCacheConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5661143265678965710L);
    }

    /**
     * Bound from "domcache_enable"; Expose matters when Gson is built to include only annotated
     * fields.
     */
    @Expose
    @SerializedName("domcache_enable")
    public boolean domcacheEnable = false;

    @Expose
    @SerializedName("default_domcache_enable")
    public boolean defaultDomcacheEnable = false;

    private boolean getDomcacheEnable() {
        return domcacheEnable;
    }

    private boolean getDefaultDomcacheEnable() {
        return defaultDomcacheEnable;
    }
}
