/*
 * Holds one process-wide map from business key to blacklisted bundle versions. loadBlackVersions
 * asks HornConfigSecurity for the config under blackListKey. Its callback calls
 * applyBlackVersions, which refreshes the offline cache for each named business and then replaces
 * the map contents. isBlacklisted reads the same map, and both sides lock on the map object, so a
 * reader never sees it half replaced.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.HornConfigSecurity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BlackVersionManager {
    static {
        Paladin.record(1567262102857684697L);
    }

    /**
     * Guarded by its own monitor. It is cleared and refilled, never reassigned, so the lock object
     * stays the same for every caller.
     */
    public final HashMap<String, List<String>> blackVersions = new HashMap<>();

    //单例
    public static BlackVersionManager instance;

    //黑名单
    public static final String blackListKey = "recce_offline_black_versions_bundles";

    void loadBlackVersions(Context context) {
        HornConfigSecurity.fetchConfig(context, blackListKey, new TypeToken<HashMap<String, List<String>>>() {
        }, new BlackListLoadCallback(this, context));
    }

    public static void applyBlackVersions(BlackVersionManager m, Context context, HashMap<String, List<String>> blackVersions) {
        // The cache refresh runs for every non-empty business key before the new map is installed
        // below.
        for (Map.Entry<String, List<String>> entry : blackVersions.entrySet()) {
            String bgName = entry.getKey();
            if (!TextUtils.isEmpty(bgName)) {
                RecceOfflineManager.refreshCache(context, bgName);
            }
        }
        synchronized (m.blackVersions) {
            m.blackVersions.clear();
            m.blackVersions.putAll(blackVersions);
        }
    }

    public static synchronized BlackVersionManager getInstance() {
        if (instance == null) instance = new BlackVersionManager();
        return instance;
    }

    public boolean isBlacklisted(final String key, final String version) {
        synchronized (blackVersions) {
            if (blackVersions.size() == 0) {
                return false;
            } else {
                List<String> verions = blackVersions.get(key);
                if (verions == null || verions.size() == 0) {
                    return false;
                } else {
                    // Example: with {"bg": ["1.0"]}, the pair ("bg", "1.0") gives true and ("bg",
                    // "2.0") gives false.
                    return verions.contains(version);
                }
            }
        }
    }
}
