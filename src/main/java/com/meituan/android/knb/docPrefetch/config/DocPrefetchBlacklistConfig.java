/*
 * Holds the list of URL set ids that make up the prefetch blacklist, filled by Gson from the JSON
 * field url_set_id and tagged with a config key, and answers whether one id is on that list.
 */
package com.meituan.android.knb.docPrefetch.config;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@KnbConfig(key = "android_knb_docPrefetch_blackList")
public class DocPrefetchBlacklistConfig {

    public static final String TAG = "KnbDocPrefetchBlacklistConfig";

    public static ChangeQuickRedirect changeQuickRedirect;

    // url_set_id列表
    @Expose
    @SerializedName("url_set_id")
    public List<String> urlSetIds = new ArrayList<>();

    static {
        Paladin.record(1774131129686656100L);
    }

    // 根据url_set_id判断是否在黑名单内，是则返回true，否则返回false
    public final boolean isInBlacklist(String urlSetId) {
        // A null list or a null or empty id is logged and reported as not blacklisted instead of
        // throwing.
        if (urlSetIds == null || TextUtils.isEmpty(urlSetId)) {
            KnbLog.c("knb_offline", TAG, "isInBlacklist failed, params is invalid");
            return false;
        }
        // Matching is exact and case-sensitive, using List.contains.
        return urlSetIds.contains(urlSetId);
    }
}
