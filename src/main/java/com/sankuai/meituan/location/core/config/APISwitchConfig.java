/*
 * Holds a switch read once from the location_horn_config preferences. The apiSwitch entry is a
 * JSON string whose new and PT fields set api and privacyToken. The lazily built singleton parses
 * it in its constructor, so an existing instance does not see later changes to the stored
 * preferences. isNewApi turns these two values into a per-caller answer, and canLoadSo separately
 * reads a loadSo flag from privacy_horn_config.
 */
package com.sankuai.meituan.location.core.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.storage.LocationStorage;

import org.json.JSONObject;

public class APISwitchConfig {
    public static final String API_SWITCH_CONFIG = "apiSwitch";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile APISwitchConfig instance = null;
    public static final String NEW_API = "new";
    public static final int NEW_API_DEFAULT = 0;
    public static final String PRIVACY_TOKEN = "PT";
    public static final String TAG;
    /**
     * 0 disables, 1 enables only for tokens listed in privacyToken, and 2 enables for every
     * caller. Any other value acts like 0.
     */
    public int api;
    public SharedPreferences locatePrivacyConfig;
    public String mStrJson;
    public final String PRIVACY_TOKEN_DEFAULT;
    public String privacyToken;

    static {
        Paladin.record(2927064944122596342L);
        TAG = APISwitchConfig.class.getSimpleName() + " ";
    }

    public static APISwitchConfig getInstance() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "e45c4711f5feac2b64a4e87e41b2dd1d", 4611686018427387904L)) {
            return (APISwitchConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "e45c4711f5feac2b64a4e87e41b2dd1d");
        }
        if (instance == null) {
            synchronized (APISwitchConfig.class) {
                if (instance == null) {
                    instance = new APISwitchConfig();
                }
            }
        }
        return instance;
    }

    public APISwitchConfig() {
        this.mStrJson = "";
        this.api = 0;
        this.PRIVACY_TOKEN_DEFAULT = "";
        this.privacyToken = "";
        SharedPreferences sharedPreferences = LocationStorage.getSharedPreferences("location_horn_config");
        // A null preferences object leaves all defaults in place: api 0 and an empty token list.
        if (sharedPreferences != null) {
            initConfig(sharedPreferences);
        }
    }

    private void parseConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        this.api = json.optInt(NEW_API, 0);
        this.privacyToken = json.optString(PRIVACY_TOKEN, "");
    }

    private void initConfig(SharedPreferences sharedPreferences) {
        this.mStrJson = sharedPreferences.getString(API_SWITCH_CONFIG, "");
        // A missing or empty entry keeps the defaults and skips JSON parsing.
        if ("".equals(this.mStrJson)) {
            return;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(this.mStrJson);
        } catch (Throwable th) {
            LocateLog.d(TAG + "api switch config new json exception");
            LocateLog.reportException(getClass().getName(), th);
        }
        parseConfig(json);
    }

    public boolean isNewApi(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, false, "45a14733d26dde508e6936ac66dd0aaa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "45a14733d26dde508e6936ac66dd0aaa")).booleanValue();
        }
        int i = this.api;
        if (i != 1 && i != 2) {
            return false;
        }
        if (this.api == 1) {
            // Exact-item match: wrapping both sides in commas prevents partial hits. With
            // privacyToken "a,b", str "b" searches ",a,b," for ",b," and returns true, while "ab"
            // returns false. A null str becomes "" and matches only a list with an empty item,
            // such as "a,,b". Spaces are not trimmed, so "a, b" does not match "b".
            return TextUtils.isEmpty(this.privacyToken) ? false : ("," + this.privacyToken + ",").contains("," + (str == null ? "" : str) + ",");
        }
        return true;
    }

    public boolean canLoadSo() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "263e6421db694ad99e4dbbcd8d3cfe82", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "263e6421db694ad99e4dbbcd8d3cfe82")).booleanValue();
        }
        // The preferences object is fetched on the first call and cached. If storage returns null,
        // the fetch is retried on the next call, and loading defaults to allowed.
        if (this.locatePrivacyConfig == null) {
            this.locatePrivacyConfig = LocationStorage.getSharedPreferences("privacy_horn_config");
        }
        SharedPreferences sharedPreferences = this.locatePrivacyConfig;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean("loadSo", true);
        }
        return true;
    }
}
