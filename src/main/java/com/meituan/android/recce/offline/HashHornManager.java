/*
 * Keeps the latest hash table fetched under hashListKey, keyed by business name and then by an
 * inner string key. load starts the fetch, and its callback calls applyConfig. applyConfig stores
 * the table in a static field and pushes each listed hash into the matching local offline file
 * when that file exists. getHash reads the stored table and returns null when the table is absent,
 * the key is empty, the inner map is missing or empty, or the entry is missing.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;
import java.util.Map;

public final class HashHornManager {
    static {
        Paladin.record(-7767976989291249089L);
    }

    public static final String TAG = "HashHornManager";

    public static final String hashListKey = "recce_offline_hash_list";

    //hash配置表
    public static HashMap<String, HashMap<String, String>> hashConfig;

    public static String getHash(final String key, final String version) {
        if (hashConfig == null) {
            return null;
        } else if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            HashMap<String, String> hashMap = hashConfig.get(key);
            if (hashMap == null || hashMap.size() == 0) {
                return null;
            }
            return hashMap.get(version);
        }
    }

    public static void load(final Context context) {
        HornConfigSecurity.fetchConfig(context, hashListKey, new TypeToken<HashMap<String, HashMap<String, String>>>() {
        }, new HashHornCallback(context));
    }

    public static void applyConfig(final Context context, HashMap<String, HashMap<String, String>> config) {
        hashConfig = config;
        Log.d(TAG, "hashHornConfig is " + config);

        // An empty table has already replaced the previous one above, so earlier hashes stop being
        // returned by getHash.
        if (config.size() == 0) {
            return;
        }
        //把hornconfig里，需要更新的hash更新到本地包
        for (Map.Entry<String, HashMap<String, String>> entry : config.entrySet()) {
            HashMap<String, String> bgList = entry.getValue();
            String bgName = entry.getKey();

            if (bgList == null || bgList.size() == 0) {
                continue;
            }
            for (Map.Entry<String, String> bundle : bgList.entrySet()) {
                String bundleName = bundle.getKey();
                String bundleHash = bundle.getValue();
                RecceOfflineFile2 offlineFile = RecceOfflineFileManager.getOfflineFile(context, bgName, bundleName);
                // Bundles not present on disk are skipped; only existing files receive the new
                // hash.
                if (offlineFile != null && offlineFile.fileExists()) {
                    offlineFile.applyHash(context, bundleHash);
                }
            }
        }
    }
}
