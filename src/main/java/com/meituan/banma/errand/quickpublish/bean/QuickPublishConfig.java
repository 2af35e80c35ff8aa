package com.meituan.banma.errand.quickpublish.bean;

import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class QuickPublishConfig extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("9a507e3f7d72d749ce8b6d57acde1f97");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public QuickApiConfig quickConfig;
    /**
     * Any by-name JSON mapping must use the spelling thridpartFetchWitch.
     */
    public ThirdPartyFetchWhich thridpartFetchWitch;
    public QuickOrderPrivacyPhone quickOrderPrivacyPhone;

    /**
     * Stores the three references as given, with no null checks or copies; callers may pass null.
     */
    public QuickPublishConfig(QuickApiConfig quickApiConfig, ThirdPartyFetchWhich thirdPartyFetchWhich,
            QuickOrderPrivacyPhone quickOrderPrivacyPhone) {
        this.quickConfig = quickApiConfig;
        this.thridpartFetchWitch = thirdPartyFetchWhich;
        this.quickOrderPrivacyPhone = quickOrderPrivacyPhone;
    }
}
