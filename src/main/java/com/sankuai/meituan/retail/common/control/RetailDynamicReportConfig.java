/*
 * One entry of the dynamic report config that Gson fills from JSON: a reportKey and the request
 * urls it applies to, which DynamicReportConfigManager inverts into a url-to-keys map.
 */
package com.sankuai.meituan.retail.common.control;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class RetailDynamicReportConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1710389719138981857L);
    }

    @SerializedName("urls")
    public List<String> urls;

    @SerializedName("reportKey")
    public String reportKey;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getReportKey() {
        return reportKey;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }
}
