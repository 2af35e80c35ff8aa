/*
 * Gives each appId a package expiry time in seconds. The time is looked up first in a per-app
 * expiration store, then in a horn config store, and otherwise falls back to a two-day default.
 * updateHornConfig replaces the whole horn config store from a JSON object whose values are in
 * minutes.
 */
package com.meituan.msc.modules.update.metainfo;

import android.content.SharedPreferences;

import com.meituan.msc.extern.MSCEnvHelper;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageExpirationManager {

    // 默认值设置为2天
    public static final long defaultExpirationSeconds = TimeUnit.DAYS.toSeconds(2);
    public static PackageExpirationManager instance;
    public final SharedPreferences expirationPrefs = MSCEnvHelper.getSharedPreferences("msc_package_expiration_time");
    public final SharedPreferences hornConfigPrefs = MSCEnvHelper.getSharedPreferences("msc_horn_config");

    public static PackageExpirationManager getInstance() {
        if (instance == null) {
            instance = new PackageExpirationManager();
        }
        return instance;
    }

    private void putExpirationTime(String appId, long value) {
        SharedPreferences.Editor editor = expirationPrefs.edit();
        editor.putLong(appId, value);
        editor.apply();
    }

    /**
     * 单位为秒
     */
    public final long getExpirationTime(String appId) {
        // The contains checks make a stored value in the per-app store win over the horn config,
        // so the getLong defaults are reached only if the key vanishes in between.
        if (expirationPrefs.contains(appId)) {
            return expirationPrefs.getLong(appId, defaultExpirationSeconds);
        } else if (hornConfigPrefs.contains(appId)) {
            return hornConfigPrefs.getLong(appId, defaultExpirationSeconds);
        } else {
            return defaultExpirationSeconds;
        }
    }

    public final void updateHornConfig(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            Iterator<String> keys = jsonObject.keys();
            SharedPreferences.Editor hornConfigEditor = hornConfigPrefs.edit();
            // SharedPreferences applies clear() before the puts of the same editor, so keys
            // missing from the new JSON are dropped and the new ones are kept.
            hornConfigEditor.clear();
            while (keys.hasNext()) {
                String key = keys.next();
                // 配置单位为分钟，时效单位为秒
                hornConfigEditor.putLong(key, 60L * jsonObject.optLong(key));
            }
            hornConfigEditor.apply();
        } catch (JSONException ignore) {}
    }

}
