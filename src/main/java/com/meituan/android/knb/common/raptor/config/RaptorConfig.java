/*
 * Declares four boolean feature switches, each false unless the loaded config sets it; Gson reads
 * them under the snake_case names in SerializedName, Expose keeps them when Gson is limited to
 * exposed fields, and KnbConfig binds the class to one config key.
 */
package com.meituan.android.knb.common.raptor.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;

@KnbConfig(key = "android_knb_raptor")
public class RaptorConfig {
    static{
        Paladin.record(5843606821815113208L);
    }

    @Expose
    @SerializedName("white_screen_detect_enable")
    public boolean whiteScreenDetectEnable = false;

    @Expose
    @SerializedName("web_full_sampled_enable")
    public boolean webFullSampledEnable = false;

    @Expose
    @SerializedName("retrofit_report_enable")
    public boolean retrofitReportEnable = false;

    @Expose
    @SerializedName("web_full_sampled_bugfix")
    public boolean webFullSampledBugfix = false;
}
