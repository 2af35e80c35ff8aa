/*
 * Pairs a URL set id with a string-to-string map of startup parameters, both filled by Gson from
 * the urlSetId and startupParams JSON fields.
 */
package com.meituan.android.knb.knbRouter.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class WhitelistEntry {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("urlSetId")
    public String urlSetId;

    @Expose
    @SerializedName("startupParams")
    public Map<String, String> startupParams;

    static {
        Paladin.record(-3014113920364258931L);
    }

    private String getUrlSetId() {
        return urlSetId;
    }

    private Map<String, String> getStartupParams() {
        return startupParams;
    }
}
