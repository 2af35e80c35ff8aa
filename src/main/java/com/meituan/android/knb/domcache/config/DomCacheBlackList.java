/*
 * Holds a remote-config list of URL entries, which Gson fills from the "url_set_id" field of its
 * KnbConfig entry, and answers whether a given URL appears in that list by exact string match.
 */
package com.meituan.android.knb.domcache.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@KnbConfig(key = "android_knb_domcache_blackList")
public class DomCacheBlackList {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3743434569709830808L);
    }

    @Expose
    @SerializedName("url_set_id")
    public List<String> urlSet = new ArrayList<>();

    //是否在黑名单中
    public final boolean contains(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is registered, the call goes to the patch and the body below is
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7738b169ca27b876ef415fe614aab5fc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7738b169ca27b876ef415fe614aab5fc");
        }
        // A null or empty list means no URL is listed, so the answer is false.
        if (urlSet == null || urlSet.isEmpty()) {
            return false;
        }
        return urlSet.contains(url);
    }
}
