/*
 * Holds three Wi-Fi similarity limits: a minimum cached Wi-Fi count, a minimum matching count and
 * a minimum match ratio. They are read from a JSON config kept in shared preferences under
 * "db_similarity_config", where each entry is an "int,int,float" string. parseConfig turns that
 * JSON into a default threshold plus one threshold per config key. Callers register and release
 * keys through the reference-counted addKey/removeKey. Whenever the set of active keys changes,
 * refreshEffectiveThresholds recomputes the three values that the getters return.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.locate.platform.logs.ExceptionReportUtils;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DbSimilarityConfig {

    /**
     * One parsed limit triple; parseThreshold builds it from the three comma-separated parts of a
     * config string, in field order.
     */
    private static class SimilarityThreshold {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cacheMinWifiNum;
        public int wifiSimilarityMinNum;
        public float wifiSimilarityMinRatio;

        public SimilarityThreshold(int cacheMinWifiNum, int wifiSimilarityMinNum, float wifiSimilarityMinRatio) {
            // Robust hot-patch dispatch
            Object[] args = {new Integer(cacheMinWifiNum), new Integer(wifiSimilarityMinNum), new Float(wifiSimilarityMinRatio)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "456acc817a772c55818315b723346789",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "456acc817a772c55818315b723346789");
                return;
            }
            this.cacheMinWifiNum = cacheMinWifiNum;
            this.wifiSimilarityMinNum = wifiSimilarityMinNum;
            this.wifiSimilarityMinRatio = wifiSimilarityMinRatio;
        }
    }

    static {
        Paladin.record(929464663588266055L);
    }

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    public static volatile DbSimilarityConfig instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Config key to its threshold; parseConfig clears and refills it, and values are never null
     * because parseThreshold falls back to defaultThreshold.
     */
    public Map<String, SimilarityThreshold> perKeyThresholds = new ConcurrentHashMap<>();
    /**
     * Applies when no key is active, acts as a floor when an active key has no entry of its own,
     * and is the fallback for malformed entries.
     */
    public SimilarityThreshold defaultThreshold;
    /**
     * Raw JSON last loaded or saved; it stays empty when nothing is stored.
     */
    public String configJson = "";
    public final int defaultCacheMinWifiNum = 3;
    public final int defaultWifiSimilarityMinNum = 10;
    public final float defaultWifiSimilarityMinRatio = 0.5F;
    /**
     * Effective values read by the getters; they start at the defaults and change only inside
     * refreshEffectiveThresholds.
     */
    public int cacheMinWifiNum = defaultCacheMinWifiNum;
    public int wifiSimilarityMinNum = defaultWifiSimilarityMinNum;
    public float wifiSimilarityMinRatio = defaultWifiSimilarityMinRatio;
    /**
     * Same "int,int,float" format that parseThreshold accepts, giving "3,10,0.5"; used when the
     * JSON lacks "db_similarity_default".
     */
    public final String defaultConfig = defaultCacheMinWifiNum + "," +defaultWifiSimilarityMinNum+","+defaultWifiSimilarityMinRatio;
    /**
     * Distinct keys registered now, in insertion order; keyCounts holds how often each was added,
     * and addKey/removeKey always change both together.
     */
    public final List<String> activeKeys = new ArrayList<>();
    public final Map<String, Integer> keyCounts = new HashMap<>();

    public DbSimilarityConfig(Context context) {
        // Must be set before loadConfig, because parseThreshold returns it for any bad entry.
        defaultThreshold = new SimilarityThreshold(defaultCacheMinWifiNum, defaultWifiSimilarityMinNum, defaultWifiSimilarityMinRatio);
        // With a null context or no preferences the instance keeps the built-in defaults.
        if (context != null) {
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                SharedPreferences sp = LocatePreferences.getSharedPreferences(appContext);
                if (sp != null) {
                    loadConfig(sp);
                }
            }
        }
    }

    /**
     * The context matters only on the first call that creates the instance; later calls return
     * that instance whatever is passed.
     */
    public static DbSimilarityConfig getInstance(Context context) {
        // Robust hot-patch dispatch
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "18e7c0cbcf73ddb0b40b81decc1132e5",
                4611686018427387904L)) {
            return (DbSimilarityConfig) PatchProxy.accessDispatch(args, null, redirect, true,
                    "18e7c0cbcf73ddb0b40b81decc1132e5");
        }
        // 双重判断，保证线程安全
        if (instance == null) {
            synchronized (DbSimilarityConfig.class) {
                if (instance == null) {
                    instance = new DbSimilarityConfig(context);
                }
            }
        }
        return instance;
    }

    private void loadConfig(SharedPreferences sp) {
        // A missing preference yields "" and leaves everything at defaults.
        configJson = sp.getString("db_similarity_config", "");
        if ("".equals(configJson)) {
            return;
        }

        JSONObject json = null;
        // Malformed JSON is logged and ignored, keeping the current thresholds.
        try {
            json = new JSONObject(configJson);
        } catch (JSONException e) {
            LogUtils2.log("prevent shaking new json exception",3);
            return;
        }
        parseConfig(json);
    }

    private void parseConfig(JSONObject json) {
        // An empty object leaves the previous default and per-key thresholds untouched.
        if (json == null || json.length() == 0) {
            return;
        }

        // Parsed before being assigned, so a malformed default string makes parseThreshold return
        // the previous defaultThreshold.
        String defaultValue = json.optString("db_similarity_default", defaultConfig);
        defaultThreshold = parseThreshold(defaultValue);
        // Cleared so keys dropped from the new config stop applying; the effective values are not
        // recomputed here, only on the next addKey/removeKey.
        perKeyThresholds.clear();

        String key;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            key = keys.next();
            if ("DB_SIMILARITY_DEFAULT".equals(key)) {
                continue;
            }
            try {
                // A failing key is reported and the loop moves on to the remaining keys.
                String value = json.getString(key);
                perKeyThresholds.put(key,parseThreshold(value));
            } catch (JSONException e) {
                ExceptionReportUtils.reportException("parse Db Similarity json exception:", e);
            }
        }
    }

    private SimilarityThreshold parseThreshold(String value) {
        // Robust hot-patch dispatch
        Object[] args = {value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dfc320e94b27bfcb0f0354c6ea52d2ca",
                4611686018427387904L)) {
            return (SimilarityThreshold) PatchProxy.accessDispatch(args, this, redirect, false,
                    "dfc320e94b27bfcb0f0354c6ea52d2ca");
        }
        // "5,12,0.6" gives (5,12,0.6f); "abc", "5,12" and "5,12,0.6,1" give the default, as does
        // "5,12," because split drops trailing empty parts.
        if (TextUtils.isEmpty(value) || !value.contains(",")) {
            return defaultThreshold;
        }

        String[] values = value.split(",");
        if (values.length != 3) {
            return defaultThreshold;
        }

        try {
            // Integer.parseInt does not trim, so " 12" or "x" throws; the error is reported and
            // the default is returned.
            return new SimilarityThreshold(Integer.parseInt(values[0]), Integer.parseInt(values[1]), Float.parseFloat(values[2]));
        } catch (Exception e) {
            ExceptionReportUtils.reportException("parse Db Similarity exception:", e);
        }
        return defaultThreshold;
    }

    /**
     * Takes the field-wise maximum over the active keys' thresholds, so the strictest registered
     * key wins on each limit separately.
     */
    private void refreshEffectiveThresholds() {
        if (activeKeys.size() == 0) {
            cacheMinWifiNum = defaultThreshold.cacheMinWifiNum;
            wifiSimilarityMinNum = defaultThreshold.wifiSimilarityMinNum;
            wifiSimilarityMinRatio = defaultThreshold.wifiSimilarityMinRatio;
        } else {
            // Starting at zero lets each Math.max take the largest value among the active keys.
            cacheMinWifiNum = 0;
            wifiSimilarityMinNum = 0;
            wifiSimilarityMinRatio = 0;
            boolean hasLowerThreshold = false;
            SimilarityThreshold threshold;
            for (int i = 0; i < activeKeys.size(); i++) {
                threshold = perKeyThresholds.get(activeKeys.get(i));
                // A key without its own entry falls under the default, which is then applied as an
                // extra floor after the loop.
                if (threshold == null) {
                    hasLowerThreshold = true;
                    continue;
                }
                cacheMinWifiNum = Math.max(cacheMinWifiNum, threshold.cacheMinWifiNum);
                wifiSimilarityMinNum = Math.max(wifiSimilarityMinNum, threshold.wifiSimilarityMinNum);
                wifiSimilarityMinRatio = Math.max(wifiSimilarityMinRatio, threshold.wifiSimilarityMinRatio);
            }

            // With active A=(5,8,0.4), B with no entry and default (3,10,0.5), the result is
            // (5,10,0.5).
            if (hasLowerThreshold) {
                cacheMinWifiNum = Math.max(cacheMinWifiNum, defaultThreshold.cacheMinWifiNum);
                wifiSimilarityMinNum = Math.max(wifiSimilarityMinNum, defaultThreshold.wifiSimilarityMinNum);
                wifiSimilarityMinRatio = Math.max(wifiSimilarityMinRatio, defaultThreshold.wifiSimilarityMinRatio);
            }
        }

        LogUtils.log("DbSimilarityConfig cache_min_wifi_num:" + cacheMinWifiNum +
                " wifi_similarity_min_num:" + wifiSimilarityMinNum +
                " wifi_similarity_min_ratio:" + wifiSimilarityMinRatio);
    }

    public int getCacheMinWifiNum() {
        return cacheMinWifiNum;
    }

    /**
     * Only the first registration of a key, when its count is missing or not positive, activates
     * it and recomputes; repeats just raise the count and log the unchanged values.
     */
    public void addKey(String key) {
        Integer count = keyCounts.get(key);
        if (count == null || count <= 0) {
            keyCounts.put(key, 1);
            activeKeys.add(key);
            refreshEffectiveThresholds();
        } else {
            keyCounts.put(key, count + 1);
            LogUtils.log("DbSimilarityConfig cache_min_wifi_num:" + cacheMinWifiNum +
                    " wifi_similarity_min_num:" + wifiSimilarityMinNum +
                    " wifi_similarity_min_ratio:" + wifiSimilarityMinRatio);
        }
    }

    /**
     * Only puts the string; the caller must apply or commit the editor, and the editor must not be
     * null. Effective values stay as they are until the next addKey/removeKey.
     */
    public void saveConfig(JSONObject json, SharedPreferences.Editor editor) {
        if (json == null) {
            return;
        }

        configJson = json.toString();
        parseConfig(json);
        editor.putString("db_similarity_config", configJson);
    }

    public int getWifiSimilarityMinNum() {
        return wifiSimilarityMinNum;
    }

    /**
     * The last release (count missing or at most 1) deactivates the key and recomputes; an unknown
     * key also triggers a recompute with no other change.
     */
    public void removeKey(String key) {
        Integer count = keyCounts.get(key);
        if (count == null || count <= 1) {
            keyCounts.remove(key);
            activeKeys.remove(key);
            refreshEffectiveThresholds();
        } else {
            keyCounts.put(key, count - 1);
            LogUtils.log("DbSimilarityConfig cache_min_wifi_num:" + cacheMinWifiNum +
                    " wifi_similarity_min_num:" + wifiSimilarityMinNum +
                    " wifi_similarity_min_ratio:" + wifiSimilarityMinRatio);
        }
    }

    public float getWifiSimilarityMinRatio() {
        return wifiSimilarityMinRatio;
    }
}
