package com.meituan.banma.errand.quickpublish.utility;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.banma.base.common.sharepreferences.PreferenceStore;
import com.meituan.banma.base.common.sharepreferences.SharePreferencesManager;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.peisong.paotui.capture.bean.ShopBean;

/**
 * Keeps the quick-publish choices on the device: the shop chosen for the Meituan platform, saved as the JSON of
 * its ShopBean and read back when the platform's model is built again.
 */
public final class QuickPublishSwitchStore {
    private static final String TAG = "QuickPublishSwitchStore";
    private static final String PREFERENCES_NAME = "errand_quick_publish";
    private static final String KEY_SAVED_SHOP = "saved_shop";

    private QuickPublishSwitchStore() {
    }

    private static PreferenceStore preferences() {
        return SharePreferencesManager.getPreferences(AppContext.getContext(), PREFERENCES_NAME);
    }

    public static void saveShop(String shopJson) {
        preferences().putString(KEY_SAVED_SHOP, shopJson);
    }

    /**
     * The saved shop, or null when none was saved or the saved JSON cannot be read.
     */
    public static ShopBean getSavedShop() {
        String json = preferences().getString(KEY_SAVED_SHOP, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ShopBean.class);
        } catch (Exception e) {
            AppLog.e(TAG, e);
            return null;
        }
    }
}
