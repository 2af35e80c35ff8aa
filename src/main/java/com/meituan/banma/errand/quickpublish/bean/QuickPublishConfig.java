/*
 * Mixes two roles: the three nested beans that come from the fetched config, and transient host
 * settings filled by the first constructor and the two setters. Gson skips transient fields by
 * default, so the host values are neither written when serialising nor filled when parsing, and
 * each constructor fills a separate set of fields.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class QuickPublishConfig extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("9a507e3f7d72d749ce8b6d57acde1f97");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public QuickApiConfig quickConfig;
    public ThirdPartyFetchWhich thridpartFetchWitch;
    public QuickOrderPrivacyPhone quickOrderPrivacyPhone;
    /** The host app's settings, given to QuickPublishEnv.init; not part of the fetched config. */
    public transient int appType;
    public transient String appVersion;
    public transient boolean debug;
    public transient boolean standalone;
    public transient String channel;

    /**
     * Host-side constructor: the nested beans stay null, standalone stays false and channel stays
     * null until the setters run.
     */
    public QuickPublishConfig(int appType, String appVersion, boolean debug) {
        this.appType = appType;
        this.appVersion = appVersion;
        this.debug = debug;
    }

    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Every transient host field keeps its default here: appType 0, appVersion null, debug false.
     */
    public QuickPublishConfig(QuickApiConfig quickApiConfig, ThirdPartyFetchWhich thirdPartyFetchWhich,
            QuickOrderPrivacyPhone quickOrderPrivacyPhone) {
        this.quickConfig = quickApiConfig;
        this.thridpartFetchWitch = thirdPartyFetchWhich;
        this.quickOrderPrivacyPhone = quickOrderPrivacyPhone;
    }
}
