/*
 * Holds the dynamic report configuration as parsed by Gson: a list of RetailDynamicReportConfig
 * entries under "config" and brand id strings under "brandIdConfigList". The getters and setters
 * read and write the public fields directly, so both ways of access see the same values, and
 * either list stays null when its key is absent.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.control.RetailDynamicReportConfig;

import java.io.Serializable;
import java.util.List;

@Keep
public class RetailDynamicReportConfigBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8254173817313190299L);
    }

    @SerializedName("config")
    public List<RetailDynamicReportConfig> config;

    @SerializedName("brandIdConfigList")
    public List<String> brandIdConfigList;

    public List<RetailDynamicReportConfig> getConfig() {
        return config;
    }

    public void setConfig(List<RetailDynamicReportConfig> config) {
        this.config = config;
    }

    public List<String> getBrandIdConfigList() {
        return brandIdConfigList;
    }

    public void setBrandIdConfigList(List<String> brandIdConfigList) {
        this.brandIdConfigList = brandIdConfigList;
    }
}
