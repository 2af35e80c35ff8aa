/*
 * Config model under KnbConfig key android_knb_plugin. Gson maps params_plugin_switch onto
 * paramsPluginSwitch, which defaults to true through its field initializer.
 */
package com.meituan.android.knb.plugin.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@KnbConfig(key = "android_knb_plugin")
public class PluginConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("params_plugin_switch")
    @Expose
    public boolean paramsPluginSwitch = true;

    static {
        Paladin.record(1432051518331340925L);
    }
}
