/*
 * Gson-bound list of urlSetIds taken from url_set_id, which containsUrl checks for exact,
 * case-sensitive membership.
 */
package com.meituan.android.knb.pageLoadStrategy.config;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程开关配置，格式：
 * {
 *     "url_set_id": [
 *         "urlSetId1",
 *         "urlSetId2"
 *     ]
 * }
 * 其中url_set_id是urlSetId集合
 */
@KnbConfig(key = "android_knb_pageLoadStrategy_blacklist")
public class UrlSetBlacklistConfig {

    static {
        Paladin.record(4791749907463514748L);
    }

    @Expose
    @SerializedName("url_set_id")
    public List<String> urlSetIds = new ArrayList<>();

    /**
     * Returns false for a null or empty id or a null or empty list, so an absent payload matches
     * nothing; otherwise it runs a linear List.contains check.
     */
    public boolean containsUrl(String urlSetId) {
        if (!TextUtils.isEmpty(urlSetId) && urlSetIds != null && !urlSetIds.isEmpty()) {
            return urlSetIds.contains(urlSetId);
        }
        return false;
    }
}
