/*
 * Keeps a per-store guide progress string in shared storage, under a key made from PREF_NAME plus
 * the current store's wmPoiId. initGuideState seeds the value "guide" only when nothing is stored.
 * markCompleted overwrites it with "complete". The is...State checks compare the stored string
 * exactly against one state constant, and hasGuideState reports whether any value is stored. Each
 * read also logs the current value.
 */
package com.sankuai.wme.me.restaurant;

import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * Poi引导状态的本地存储，按门店区分
 */
public final class PoiGuideUtils {
    /**
     * Key prefix; the store id is appended to it, so each store's progress is tracked separately.
     */
    public static final String PREF_NAME = "WMBRenewShopValidShopInfo";
    public static final String STATE_GUIDE = "guide";
    public static final String STATE_BUSINESS_TIME = "businessTime";
    public static final String STATE_CHECK_PHONE = "checkPhone";
    public static final String STATE_CHECK_AVATAR = "checkAvatar";
    public static final String STATE_COMPLETE = "complete";

    static {
        Paladin.record(4674967956769675801L);
    }
    /**
     * Writes "guide" only if the stored value is empty, so any progress already saved is left
     * untouched.
     */
    public static void initGuideState() {
        String state = StorageUtil.getSharedValue(AppEnv.getContext(), getStorageKey());
        AppLogger.logInfo("PoiGuide", "check poi state = " + state);
        if (TextUtils.isEmpty(state)) {
            StorageUtil.putSharedValue(AppEnv.getContext(), getStorageKey(), STATE_GUIDE, 1);
        }
    }

    /**
     * Calls equals on the constant, so a missing (null) stored value simply yields false.
     */
    public static boolean isBusinessTimeState () {
        String state = StorageUtil.getSharedValue(AppEnv.getContext(), getStorageKey());
        AppLogger.logInfo("PoiGuide", "check poi state = " + state);
        return STATE_BUSINESS_TIME.equals(state);
    }

    public static boolean isCheckPhoneState() {
        String state = StorageUtil.getSharedValue(AppEnv.getContext(), getStorageKey());
        AppLogger.logInfo("PoiGuide", "check poi state = " + state);
        return STATE_CHECK_PHONE.equals(state);
    }

    public static boolean isCheckAvatarState() {
        String state = StorageUtil.getSharedValue(AppEnv.getContext(), getStorageKey());
        AppLogger.logInfo("PoiGuide", "check poi state = " + state);
        return STATE_CHECK_AVATAR.equals(state);
    }


    /**
     * Any non-empty value counts, including "complete", so this is true for finished stores too.
     */
    public static boolean hasGuideState() {
        String text = StorageUtil.getSharedValue(AppEnv.getContext(), getStorageKey());
        AppLogger.logInfo("PoiGuide", "check poi state = " + text);
        return !TextUtils.isEmpty(text);
    }

    /**
     * 标记为完成状态
     */
    public static void markCompleted() {
        StorageUtil.putSharedValue(AppEnv.getContext(), getStorageKey(), STATE_COMPLETE, 1);
    }

    /**
     * E.g. wmPoiId 123 gives "WMBRenewShopValidShopInfo123"; with no store info the bare prefix is
     * used, and that one key is shared by every such call.
     */
    private static String getStorageKey() {
        return PREF_NAME + (PoiManager.getInstance().getPoiInfo() == null ? "" :PoiManager.getInstance().getPoiInfo().wmPoiId);
    }
}
