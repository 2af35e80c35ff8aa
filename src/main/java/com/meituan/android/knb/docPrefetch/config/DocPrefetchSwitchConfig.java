/*
 * Carries the main-document prefetch on/off flag, bound by Gson to the JSON field
 * docPrefetch_switch and tagged with its config key; the flag stays false when the field is
 * absent.
 */
package com.meituan.android.knb.docPrefetch.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@KnbConfig(key = "android_knb_docPrefetch")
public class DocPrefetchSwitchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("docPrefetch_switch")
    public boolean docPrefetchSwitch = false; // 主文档预拉取开关，默认不开启

    static {
        Paladin.record(-6414074161564057854L);
    }
}
