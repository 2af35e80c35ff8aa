/*
 * Holds the url_set_id list read under the remote config key android_knb_prerender_blackList, and
 * answers whether a given id is in that list.
 */
package com.meituan.android.knb.prerender.config;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * 预渲染黑名单，当urlSet命中黑名单内时；
 */
@KnbConfig(key = "android_knb_prerender_blackList")
public class PrerenderBlackListConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2527041786181151586L);
    }

    /**
     * 黑名单urlSetId
     */
    @Expose
    @SerializedName("url_set_id")
    public List<String> urlSetIds = new ArrayList<>();

    /**
     * Returns false when the loaded config left the list null or when the id is null or empty.
     * Otherwise it is an exact, case-sensitive List.contains match, so "A1" in the list does not
     * match "a1".
     */
    private boolean isBlackListed(String urlSetId) {
        if (this.urlSetIds == null || TextUtils.isEmpty(urlSetId)) {
            return false;
        }
        return this.urlSetIds.contains(urlSetId);
    }
}
