/*
 * Holds the list of URL set ids declared under the config key android_knb_request_blackList. Gson
 * fills the list from url_set_id, and a private check reports whether a given id is in it.
 */
package com.meituan.android.knb.request.config;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@KnbConfig(key = "android_knb_request_blackList")
public class RequestBlacklistConfig {

    public static final String TAG = "KnbRequestBlacklistConfig";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9134148350679571044L);
    }

    /**
     * Starts as an empty list. Deserialized input may replace it, including with null, which is
     * why the check below tests for null.
     */
    @Expose
    @SerializedName("url_set_id")
    public List<String> urlSetIds = new ArrayList<>();

    /**
     * Logs an error and returns false when the list is null or the id is null or empty. Otherwise
     * it is an exact List.contains match, so ids must be equal strings.
     */
    private boolean isInBlacklist(String urlSetId) {
        if (urlSetIds == null || TextUtils.isEmpty(urlSetId)) {
            KnbLog.error("knb_request", TAG, "URL_SET_ID 为空");
            return false;
        }
        return urlSetIds.contains(urlSetId);
    }

}
