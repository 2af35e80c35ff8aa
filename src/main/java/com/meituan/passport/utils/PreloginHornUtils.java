/*
 * Keeps one process-wide remote-config object for the prelogin phone-number flow, starting from
 * defaults set in the static block. registerHorn runs once: it first applies the copy cached in
 * local storage, then registers for remote updates. Each successful update is written to the cache
 * and parsed again, this time as non-cached. parseConfig replaces the whole config object rather
 * than editing its fields. The static getters read whatever object is current, and
 * getFrequencyMillis turns per-carrier hour counts into milliseconds.
 */
package com.meituan.passport.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.DebugConfig;
import com.meituan.passport.pojo.PreloginHornBean;

public final class PreloginHornUtils {

    /**
     * The defaults below apply until a parse succeeds, after which the object is swapped out as a
     * whole.
     */
    public static PreloginHornBean config;

    public static final String CONFIG_KEY = "android_account_isCouldGetPhoneNum";

    public static long frequencyUnitMillis;

    public static boolean registered;

    static {
        Paladin.record(2803928394754228997L);
        // One hour is 3,600,000 ms, the multiplier for the hour-based frequency fields.
        frequencyUnitMillis = 60 * 60 * 1000;
        config = new PreloginHornBean();
        config.networkChangeIsCouldGetPhoneNum = false;
        config.beginGetOneKeyPhoneNum = false;
        config.enableConcurrentPrelogin = true;
        // A frequency of -1 hour makes getFrequencyMillis return -3,600,000 for that carrier.
        config.unicom_frequency = -1;
        config.mobile_frequency = -1;
        config.telecom_frequency = -1;
        config.disableChangeUserPrelogin = false;
        config.disableReportGetPhoneNum = false;
        registered = false;
    }

    public static void updateConfig(String value, boolean fromCache) {
        parseConfig(value, fromCache);
    }

    public static void registerHorn() {
        // A plain boolean guard, so repeat calls return without reading the cache or registering
        // again.
        if (registered) {
            return;
        }
        registered = true;

        LogUtils3.log("PreloginSceneHornUtils.registerHorn", "", "");

        final CIPStorageCenter storageCenter = PassportCipUtils.getCipStorage();
        // With no storage, null is passed to parseConfig, which ignores it and keeps the defaults.
        String configCache = storageCenter == null ? null : storageCenter.getString(CONFIG_KEY, "");
        parseConfig(configCache, true);

        Horn.register(CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean isSuccess, String result) {
                // A failed or empty result leaves both the cache and the current config untouched.
                if (isSuccess && !TextUtils.isEmpty(result)) {
                    if (storageCenter != null) {
                        // The raw result is cached before it is parsed, so it is stored even when
                        // parsing fails.
                        storageCenter.setString(CONFIG_KEY, result);
                    }
                    updateConfig(result, false);
                }
            }
        });
    }

    private static void parseConfig(String configResult, boolean fromCache) {
        // Null or empty input is skipped, leaving the existing config in place.
        if (!TextUtils.isEmpty(configResult)) {
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(configResult);
                Gson gson = new Gson();
                PreloginHornBean config = gson.fromJson(element, PreloginHornBean.class);
                // Gson yields null for a JSON null, in which case the previous config is kept.
                if (config != null) {
                    PreloginHornUtils.config = config;
                    // 非本地缓存的配置且开关开启时上报
                    if (!fromCache && PreloginHornUtils.config.beginGetOneKeyPhoneNum) {
                        LoginHelper.report("horn_account_isCouldGetPhoneNum", null);
                    }
                }
                if (DebugConfig.isDebug()) {
                    System.out.println("LoginActivity-->parseConfigResult:" + PreloginHornUtils.config.toString());
                }
                // This logs the current config, which is still the old one when the parsed bean
                // was null.
                LogUtils3.log("parseConfigResult:", PreloginHornUtils.config.toString(), "");

            } catch (Exception e) {
                // Malformed JSON is logged and swallowed, and nothing is rethrown to the Horn
                // callback or to registerHorn.
                LogUtils3.log("parseConfigResult,", "Exception e=" + e, "");
            }
        }
    }

    public static boolean isNetworkChangeCouldGetPhoneNum() {
        return config.networkChangeIsCouldGetPhoneNum;
    }

    public static boolean isConcurrentPreloginEnabled() {
        return config.enableConcurrentPrelogin;
    }

    /**
     * Carrier codes are matched as strings in getFrequencyMillis.
     */
    private static final String PASSPORT_CHINA_MOBILE = "1";
    private static final String PASSPORT_CHINA_UNICOM = "2";
    private static final String PASSPORT_CHINA_TELECOM = "0";

    /**
     * 获取频控时间
     */
    public static long getFrequencyMillis(String opt) {
        // 配置的是频控时间，单位小时，转成millis
        if (TextUtils.equals(opt, PASSPORT_CHINA_TELECOM)) {
            // For example, a telecom_frequency of 2 gives 2 × 3,600,000 = 7,200,000 ms.
            return config.telecom_frequency * frequencyUnitMillis;
        }

        if (TextUtils.equals(opt, PASSPORT_CHINA_MOBILE)) {
            return config.mobile_frequency * frequencyUnitMillis;
        }

        if (TextUtils.equals(opt, PASSPORT_CHINA_UNICOM)) {
            return config.unicom_frequency * frequencyUnitMillis;
        }

        // An unrecognized or null opt returns -1 as a raw value, not one scaled by
        // frequencyUnitMillis.
        return -1;
    }

    public static boolean isChangeUserPreloginDisabled() {
        return config.disableChangeUserPrelogin;
    }

    public static boolean isReportGetPhoneNumDisabled() {
        return config.disableReportGetPhoneNum;
    }
}
