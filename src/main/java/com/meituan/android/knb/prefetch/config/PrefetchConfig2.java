/*
 * Holds the prefetch on/off switch read from the KNB config entry keyed android_knb_prefetch,
 * mapped from its prefetch_switch field.
 */
package com.meituan.android.knb.prefetch.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@KnbConfig(key = "android_knb_prefetch")
public class PrefetchConfig2 {
    static {
        Paladin.record(-462347247549856747L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to true, so prefetch stays enabled when the config omits the key.
     */
    @Expose
    @SerializedName("prefetch_switch")
    public boolean prefetchSwitch = true;
}
