/*
 * Holds the urlSetIds for which business parameters must not be merged, filled from the config
 * entry under its KnbConfig key.
 */
package com.meituan.android.knb.common.businessparam.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单urlSetId <br>
 * 黑名单中的url，不需要合并业务参数
 */
@KnbConfig(key = "android_knb_business_param_blackList")
public class BusinessParamBlackList {

    static {
        Paladin.record(-440626549762013881L);
    }

    /**
     * Read from the JSON array "url_set_id"; starts as an empty list, so with no config nothing is
     * black-listed.
     */
    @Expose
    @SerializedName(value = "url_set_id")
    public List<String> urlSetIds = new ArrayList<>();

    /**
     * 是否在黑名单中，不需要合并业务参数
     *
     * @param urlSetId id
     * @return true表示在黑名单中，不需要合并业务参数
     */
    private boolean isBlackListed(String urlSetId) {
        // A null or empty list means "not listed", so contains is only reached on a non-empty
        // list.
        if (urlSetIds != null && !urlSetIds.isEmpty()) {
            return urlSetIds.contains(urlSetId);
        }

        return false;
    }
}
