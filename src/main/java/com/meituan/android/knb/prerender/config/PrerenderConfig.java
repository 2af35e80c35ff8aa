/*
 * Holds two remote switches read under key android_knb_prerender, with prerendering on and
 * resource degrade off until a loaded config sets them.
 */
package com.meituan.android.knb.prerender.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@KnbConfig(key = "android_knb_prerender")
public class PrerenderConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6662911238054921201L);
    }

    @Expose
    @SerializedName("prerender_switch")
    public boolean prerenderSwitch = true;

    /**
     * Starts false, so resource degrading applies only when the config sets it to true.
     */
    @Expose
    @SerializedName("prerender_resource_degrade_switch")
    public boolean resourceDegradeSwitch = false;
}
