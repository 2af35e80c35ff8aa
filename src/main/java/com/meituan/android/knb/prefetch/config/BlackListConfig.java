/*
 * Holds the url set ids read from the KNB config entry keyed android_knb_prefetch_blackList; Gson
 * fills the list from the url_set_id field.
 */
package com.meituan.android.knb.prefetch.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@KnbConfig(key = "android_knb_prefetch_blackList")
public class BlackListConfig {
    static {
        Paladin.record(-8188702462745636717L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as an empty list, so it is non-null when the config omits the key.
     */
    @Expose
    @SerializedName("url_set_id")
    public List<String> urlSetIds = new ArrayList();
}
