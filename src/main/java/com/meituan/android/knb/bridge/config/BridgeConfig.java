/*
 * Holds the bridge feature switches under the config key android_knb_bridge. Gson fills each
 * exposed field by its serialized name, and a key missing from the input leaves the default set
 * here: true, true and false.
 */
package com.meituan.android.knb.bridge.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * desc   : bridge 相关配置信息
 */
@KnbConfig(key = "android_knb_bridge")
public class BridgeConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5692397541556083371L);
    }

    /**
     * 是否注入 fspResize.js 文件
     */
    @Expose
    @SerializedName("should_append_fsp_resize_js")
    public boolean shouldAppendFspResizeJs = true;

    /**
     * openPage 修复开关
     */
    @Expose
    @SerializedName("openpage_bugfix_switch")
    public boolean openPageBugfixSwitch = true;

    /**
     * openPage 对齐开关
     */
    @Expose
    @SerializedName("openpage_alignment_switch")
    public boolean openPageAlignmentSwitch = false;
}
