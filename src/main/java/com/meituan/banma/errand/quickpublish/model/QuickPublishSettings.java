package com.meituan.banma.errand.quickpublish.model;

import com.meituan.banma.base.common.sharepreferences.PreferenceStore;
import com.meituan.banma.base.common.sharepreferences.SharePreferencesManager;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.QuickPublishEnv;
import com.meituan.banma.errand.quickpublish.bean.QuickPublishConfig;
import com.meituan.banma.errand.quickpublish.bean.ThirdPartyFetchWhich;

/**
 * Which delivery platforms the quick publish offers. Enabled: the user's choice per platform, kept on the device
 * (on until turned off). Visible (also read as available): Eleme and Baidu always; Meituan when the fetched
 * config (QuickPublishEnv) marks it FETCH.
 */
public final class QuickPublishSettings {
    private static final String PREFERENCES_NAME = "errand_quick_publish";
    private static final String KEY_MEITUAN = "platform_enabled_meituan";
    private static final String KEY_ELEME = "platform_enabled_eleme";
    private static final String KEY_BAIDU = "platform_enabled_baidu";

    private static final QuickPublishSettings INSTANCE = new QuickPublishSettings();

    private QuickPublishSettings() {
    }

    public static QuickPublishSettings getInstance() {
        return INSTANCE;
    }

    private PreferenceStore preferences() {
        return SharePreferencesManager.getPreferences(AppContext.getContext(), PREFERENCES_NAME);
    }

    public boolean isMeituanEnabled() {
        return isMeituanVisible() && preferences().getBoolean(KEY_MEITUAN, true);
    }

    public void setMeituanEnabled(boolean enabled) {
        preferences().putBoolean(KEY_MEITUAN, enabled);
    }

    public boolean isElemeEnabled() {
        return preferences().getBoolean(KEY_ELEME, true);
    }

    public void setElemeEnabled(boolean enabled) {
        preferences().putBoolean(KEY_ELEME, enabled);
    }

    public boolean isBaiduEnabled() {
        return preferences().getBoolean(KEY_BAIDU, true);
    }

    public void setBaiduEnabled(boolean enabled) {
        preferences().putBoolean(KEY_BAIDU, enabled);
    }

    public boolean isMeituanVisible() {
        QuickPublishConfig config = QuickPublishEnv.getConfig();
        return config != null && config.thridpartFetchWitch != null
                && config.thridpartFetchWitch.meituan == ThirdPartyFetchWhich.FETCH;
    }

    public boolean isElemeVisible() {
        return true;
    }

    public boolean isBaiduVisible() {
        return true;
    }

    public boolean isElemeAvailable() {
        return isElemeVisible();
    }

    public boolean isBaiduAvailable() {
        return isBaiduVisible();
    }
}
