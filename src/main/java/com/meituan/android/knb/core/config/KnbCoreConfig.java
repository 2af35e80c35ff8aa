/*
 * Holds the knb_core module's feature switches as booleans that Gson maps from remote JSON under
 * the config key android_knb_core. Each field takes its JSON name from @SerializedName, and its
 * initializer is the value that stays when the JSON omits that key; enableParamsProcess has no
 * initializer and so stays false.
 */
package com.meituan.android.knb.core.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;

/**
 * knb_core 配置项定义
 */
@KnbConfig(key = "android_knb_core")
public class KnbCoreConfig {
    static {
        Paladin.record(5960352506278461284L);
    }

    /**
     * The JSON key is the string here, not the Java name, so a field can be renamed freely but
     * changing this string stops the remote value from reaching it.
     */
    @Expose
    @SerializedName("router_switch")
    public boolean routerSwitch = true;

    // 是否添加公共参数开关
    @Expose
    @SerializedName("enable_append_common_params")
    public boolean appendCommonParams = true;

    // 是否添加loading viewgroup
    @Expose
    @SerializedName("add_loading_view_group")
    public boolean addLoadingViewGroup = true;

    @Expose
    @SerializedName("enable_titans_web_view_settings")
    public boolean titansWebViewSettings = true;

    @Expose
    @SerializedName("lazy_load_native_error_page")
    public boolean lazyLoadNativeErrorPage = false;

    /**
     * Defaults to false, as do the four switches below, so these features stay off unless remote
     * config sends true.
     */
    @Expose
    @SerializedName("startup_optimize_enable")
    public boolean startupOptimizeEnable = false;

    @Expose
    @SerializedName("permission_request_switch")
    public boolean permissionRequestSwitch = false;

    @Expose
    @SerializedName("enable_loc_cityId_param")
    public boolean enableLocCityIdParam = false;

    // 是否开启参数处理
    @Expose
    @SerializedName("enableParamsProcess")
    public boolean enableParamsProcess;

}
