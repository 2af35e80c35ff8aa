/*
 * Common on/off switches loaded from the config entry under its KnbConfig key, each mapped to the
 * JSON name given in its SerializedName. Three switches default to true and five to false. These
 * defaults stay in place for any key the config does not supply.
 */
package com.meituan.android.knb.common.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;

@KnbConfig(key = "android_knb_common")
public class KnbCommonConfig {

    static {
        Paladin.record(4290886543677071449L);
    }

    /**
     * On by default, like the two switches that follow it.
     */
    @Expose
    @SerializedName(value = "urlsetid_checker_switch")
    public boolean urlSetIdCheckerSwitch = true;

    @Expose
    @SerializedName(value = "raptor_switch")
    public boolean raptorSwitch = true;

    @Expose
    @SerializedName(value = "raptor_js_load_switch")
    public boolean raptorJsLoadSwitch = true;

    /**
     * This switch and every switch below it default to false, so each must be turned on by config.
     */
    @Expose
    @SerializedName(value = "pike_setup_switch")
    public boolean pikeSetupSwitch = false;

    @Expose
    @SerializedName(value = "trace_id_append_switch")
    public boolean traceIdAppendSwitch = false;

    @Expose
    @SerializedName(value = "disable_append_monitor_library")
    public boolean disableAppendMonitorLibrary = false;

    @Expose
    @SerializedName(value = "should_add_single_quote")
    public boolean shouldAddSingleQuote = false;

    @Expose
    @SerializedName(value = "pike_push_delete_domcache_switch")
    public boolean pikePushDeleteDomcacheSwitch = false;
}
