/*
 * Gson model of the Horn config payload. Its config list holds the GrabConfig rules that
 * ReportConfigManager installs; when the field is absent, the manager clears its rules instead.
 */
package com.sankuai.meituan.retail.common.quality;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.util.List;

public class ReportConfigResponse {
    static {
        Paladin.record(5349742595423050228L);
    }

    @SerializedName("config")
    public List<GrabConfig> config;

    private List<GrabConfig> getConfig() {
        return config;
    }

    private void setConfig(List<GrabConfig> config) {
        this.config = config;
    }
}
