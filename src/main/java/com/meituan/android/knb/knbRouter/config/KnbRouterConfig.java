/*
 * Holds the router settings read under the config key android_knb_router: an on/off switch and a
 * list of whitelist entries, which Gson fills from the JSON names enableKnbRouter and whitelist.
 */
package com.meituan.android.knb.knbRouter.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@KnbConfig(key = "android_knb_router")
public class KnbRouterConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("enableKnbRouter")
    public boolean enabled;

    @Expose
    @SerializedName("whitelist")
    public List<WhitelistEntry> whitelist = new ArrayList<>();

    static {
        Paladin.record(1080178119022182511L);
    }

    private List<WhitelistEntry> getWhitelist() {
        return whitelist;
    }
}
