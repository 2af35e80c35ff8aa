/*
 * Holds a process-wide login config bean, filled first from a JSON string cached in local storage
 * and then from remote Horn pushes under one key. Each flag getter calls registerHorn before
 * reading. The first read therefore loads the cache and subscribes, and later reads return
 * whatever bean the latest successful parse stored. A non-empty pushed result is written back to
 * storage before it is parsed, so the next launch starts from it.
 */
package com.meituan.passport.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.pojo.CommonHornBean;

public final class CommonHornUtils {
    static {
        Paladin.record(-6088311031837992263L);
    }

    public static final String HORN_CONFIG_KEY = "accountCommonLoginConfig_Android";

    /**
     * Defaults come from a fresh bean until a parse succeeds; each successful parse replaces the
     * whole bean rather than merging fields.
     */
    public static CommonHornBean config = new CommonHornBean();

    public static boolean registered = false;

    public static void applyConfig(String data) {
        parseConfig(data);
    }

    /**
     * Loads the cached config once and registers for remote updates, which are cached and applied.
     */
    public static void registerHorn() {
        if (registered) {
            return;
        }
        // Set before any loading, so every later call, including the one from each getter, returns
        // at once.
        registered = true;
        final CIPStorageCenter cipStorage = PassportCipUtils.getCipStorage();
        LogUtils3.log("CommonHornUtils.registerHorn", "", "");
        // With no storage, null reaches parseConfig, which ignores it and keeps the defaults.
        parseConfig(cipStorage != null ? cipStorage.getString(HORN_CONFIG_KEY, "") : null);
        Horn.register(HORN_CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean success, String result) {
                // Failed or empty pushes are dropped, so both the cache and the current config
                // stay as they were.
                if (success && !TextUtils.isEmpty(result)) {
                    if (cipStorage != null) {
                        cipStorage.setString(HORN_CONFIG_KEY, result);
                    }
                    applyConfig(result);
                }
            }
        });
    }

    public static boolean isEnableLogoutWhenCheckTimeOut() {
        registerHorn();
        return config.enableLogoutWhenCheckTimeOut;
    }

    public static boolean isRecommendShowAgreement() {
        registerHorn();
        return config.recommendShowAgreement;
    }

    public static boolean isDisableBindTokenMpe() {
        registerHorn();
        return config.disableBindTokenMpe;
    }

    public static boolean isDisableStandardCookie() {
        registerHorn();
        return config.disableStandardCookie;
    }

    public static boolean isDisableStandardCookieMonitor() {
        registerHorn();
        return config.disableStandardCookieMonitor;
    }

    private static void parseConfig(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                // Malformed text makes the parse throw, which the catch below logs without
                // changing config.
                CommonHornBean hornBean = new Gson().fromJson(new JsonParser().parse(data), CommonHornBean.class);
                // A JSON null yields a null bean, leaving the previous config in place.
                if (null != hornBean) {
                    config = hornBean;
                }
                LogUtils3.log("parseConfigResult", "hornBean =" + config.toString(), "");
            } catch (Exception e) {
                LogUtils3.log("parseConfigResult", "Exception e=" + e, "");
            }
        }
    }
}
