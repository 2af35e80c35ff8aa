/*
 * Plain data holder tying a scheme URL to its prefetch config text, the URL that config came from,
 * an update timestamp and a prefetch key; @Keep keeps it from being removed or renamed by code
 * shrinking.
 */
package com.dianping.prenetwork.web;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class WebSchemeModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String schemeUrl;
    public String configs;
    public String pnConfigUrl;
    public long updateTimestamp;
    public String preNetworkKey;

    static {
        Paladin.record(6723213467244584203L);
    }

    /**
     * The configUrl parameter is stored in pnConfigUrl; every value is assigned as given, with no
     * checks.
     */
    public WebSchemeModel(String schemeUrl, String configs, String configUrl, long updateTimestamp, String preNetworkKey) {
        Object[] args = {schemeUrl, configs, configUrl, new Long(updateTimestamp), preNetworkKey};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "aa64c7d6d7986d77581be519a743e81d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "aa64c7d6d7986d77581be519a743e81d");
            return;
        }
        this.schemeUrl = schemeUrl;
        this.configs = configs;
        this.pnConfigUrl = configUrl;
        this.updateTimestamp = updateTimestamp;
        this.preNetworkKey = preNetworkKey;
    }
}
