/*
 * Holds two lists of URL set ids, read from remote configuration under the key in the annotation,
 * with JSON field names set by SerializedName. It answers whether an id is in the general
 * blacklist or in the preload blacklist.
 */
package com.meituan.android.knb.offline.config;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

@KnbConfig(key = "android_knb_offline_blackList")
public class OfflineBlacklistConfig {
    public static final String logTag = "KnbOfflineBlacklistConfig";
    static {
        Paladin.record(-7190187240386848885L);
    }
    @Expose
    @SerializedName("url_set_id")
    public List<String> urlSetIds = new ArrayList<>();
    
    @Expose
    @SerializedName("preload_url_set_id")
    public List<String> preloadUrlSetIds = new ArrayList<>();

    /**
     * Matches by exact, case-sensitive equality through List.contains. A null list or an empty id
     * logs a warning and counts as not blacklisted.
     */
    public boolean isInBlacklist(String urlSetId) {
        if (!(this.urlSetIds == null || TextUtils.isEmpty(urlSetId))) {
            return this.urlSetIds.contains(urlSetId);
        }
        KnbLog.warn("knb_offline", logTag, "isInBlacklist failed, params is invalid");
        return false;
    }

    /**
     * Follows the same rules as isInBlacklist, but checks the preload list.
     */
    public boolean isInPreloadBlacklist(String urlSetId) {
        if (!(this.preloadUrlSetIds == null || TextUtils.isEmpty(urlSetId))) {
            return this.preloadUrlSetIds.contains(urlSetId);
        }
        KnbLog.warn("knb_offline", logTag, "isInPreloadBlacklist failed, params is invalid");
        return false;
    }
}
