/*
 * Holds the freshness settings for Wi-Fi and cell fingerprints: how long a Wi-Fi cache stays
 * effective, age filtering, how long to wait for a Wi-Fi scan, and a few feature flags. The
 * settings are loaded from JSON stored under "fingerprint_age_config". getInstance lazily builds
 * one shared instance from the context held by AppContextHolder. parseFromJson overwrites the
 * first six fields only when their keys are present, but it always reassigns the last two flags,
 * so those revert to false when a new JSON omits them.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class FingerprintAgeConfig {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public static volatile FingerprintAgeConfig instance;
    /**
     * Has no initializer, so it stays null when the constructor cannot reach preferences;
     * otherwise it holds the stored text or "".
     */
    public String configJson;
    public boolean isOpenBabel;
    /**
     * Counted in minutes, as shown by getWifiCacheEffectiveTimeMs multiplying it by 60,000.
     */
    public int wifiCacheEffectiveTime;
    public int wifiAgeFilterTime;
    public boolean isForceGetWifi;
    public long wifiLongestWaitTime;
    public boolean isOpenCellNewAge;
    public boolean isOpenCellAgeReport;
    public boolean isOpenWifiNewAge;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8406366425109738965L);
    }

    public static FingerprintAgeConfig getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c8d61327840c15fef62837bafef0a8bd", 4611686018427387904L)) {
            return (FingerprintAgeConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c8d61327840c15fef62837bafef0a8bd");
        }else if (instance == null) {
            synchronized (FingerprintAgeConfig.class) {
                if (instance == null) {
                    instance = new FingerprintAgeConfig(AppContextHolder.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * Sets the defaults first, so a missing or unreadable stored config still leaves usable
     * values.
     */
    public FingerprintAgeConfig(Context context) {
        isOpenBabel = false;
        wifiCacheEffectiveTime = 2;
        wifiAgeFilterTime = 121;
        isForceGetWifi = true;
        wifiLongestWaitTime = 750;
        isOpenCellNewAge = false;
        isOpenCellAgeReport = false;
        isOpenWifiNewAge = false;
        if (context != null && context.getApplicationContext() != null) {
            SharedPreferences prefs = LocatePreferences.getPreferences(context.getApplicationContext());
            if (prefs != null) {
                loadFromPreferences(prefs);
            }
        }
    }

    private void loadFromPreferences(SharedPreferences prefs) {
        configJson = prefs.getString("fingerprint_age_config", "");
        // No stored config: all the defaults remain.
        if ("".equals(configJson)) {
            return;
        }

        JSONObject jsonConfig;
        try {
            jsonConfig = new JSONObject(configJson);
        } catch (JSONException e) {
            // Unparsable stored JSON is logged and ignored.
            LogUtils2.log("fingerprint age config json exception", 3);
            return;
        }

        parseFromJson(jsonConfig);
    }

    private void parseFromJson(JSONObject jsonConfig) {
        if (jsonConfig == null) {
            return;
        }
        // The has() guard keeps the current value when the key is absent; the optX fallback is
        // used only for a present value that cannot be converted.
        if (jsonConfig.has("is_open_babel")) {
            isOpenBabel = jsonConfig.optBoolean("is_open_babel", false);
        }
        if (jsonConfig.has("wifi_cache_effective_time")) {
            wifiCacheEffectiveTime = jsonConfig.optInt("wifi_cache_effective_time", 2);
        }
        if (jsonConfig.has("wifi_age_filter_time")) {
            wifiAgeFilterTime = jsonConfig.optInt("wifi_age_filter_time", 121);
        }
        if (jsonConfig.has("is_force_get_wifi")) {
            isForceGetWifi = jsonConfig.optBoolean("is_force_get_wifi", true);
        }
        if (jsonConfig.has("wifi_longest_wait_time")) {
            wifiLongestWaitTime = jsonConfig.optLong("wifi_longest_wait_time", 750);
        }
        if (jsonConfig.has("is_open_cell_new_age")) {
            isOpenCellNewAge = jsonConfig.optBoolean("is_open_cell_new_age", false);
        }
        // These two flags have no has() guard and are reset to false whenever their keys are
        // absent.
        isOpenCellAgeReport = jsonConfig.optBoolean("is_open_cell_age_report", false);
        isOpenWifiNewAge = jsonConfig.optBoolean("is_open_wifi_new_age", false);
    }

    /**
     * Applies the new values in memory right away and queues the text in the caller's editor for
     * persistence.
     */
    public void save(JSONObject jsonObject, SharedPreferences.Editor edit) {
        if (jsonObject == null) {
            return;
        }
        configJson = jsonObject.toString();
        parseFromJson(jsonObject);
        edit.putString("fingerprint_age_config", configJson);
    }

    public boolean isBabelEnabled() {
        return isOpenBabel;
    }

    public int getWifiCacheEffectiveTimeMs() {
        // Converts minutes to milliseconds with int arithmetic: the default 2 gives 120,000. A
        // value above 35,791 minutes gives a product larger than the int range.
        return wifiCacheEffectiveTime * 60 * 1000;
    }

    public int getWifiAgeFilterTime() {
        return wifiAgeFilterTime;
    }

    public boolean isForceGetWifi() {
        return isForceGetWifi;
    }

    public long getWifiLongestWaitTime() {
        return wifiLongestWaitTime;
    }

    public boolean isOpenCellNewAge() {
        return isOpenCellNewAge;
    }

    public boolean isOpenCellAgeReport() {
        return isOpenCellAgeReport;
    }

    public boolean isOpenWifiNewAge() {
        return isOpenWifiNewAge;
    }
}
