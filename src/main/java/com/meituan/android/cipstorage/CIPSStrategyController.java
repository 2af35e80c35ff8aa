/*
 * Supplies storage-cleaning and reporting strategy values from a remote JSON config, overriding
 * the defaults of CleanContext.BaseConfig key by key. A single process-wide instance is given a
 * context with setContext, then listenHornConfig applies the string Horn returns for a key and
 * registers a callback that re-applies each changed config. Applying replaces the shared config
 * object under the instance monitor and rebuilds the cached predownload and business LRU maps,
 * whose raw JSON is also written to CIPStorageCenter so that a later config lacking those keys can
 * still use them. Most getters read through optStrategy, which picks a JSON accessor from the
 * runtime type of the default, and they fall back to the superclass value when config is null or
 * the key is absent.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CIPSStrategyController extends CleanContext.BaseConfig {
    /**
     * Passed to PatchProxy in nearly every method; when PatchProxy.isSupport answers true, the
     * method returns the result of accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "CIPSStrategyController";
    public static final String KEY_CACHE_CLEAN_MIN_INTERVAL = "cacheCleanMinInterval";
    public static final String KEY_ZOMBIE_FILES = "zombieFiles";
    public static final String KEY_CLEAN_WHITE_LIST = "cleanWhiteList";
    public static final String KEY_BUSINESS_LRU_CONFIG = "businessLRUConfig";
    public static final String KEY_PREDOWNLOAD_CONFIG = "predownloadConfig";
    /**
     * Static monitor taken only around the predownloadConfigs cache check in
     * loadPredownloadConfigs, nested inside that method's instance lock.
     */
    public static final Object LOCK = new Object();
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    public static CIPSStrategyController INSTANCE;
    /**
     * Null until setContext or initContext runs; while null, the initial apply in
     * listenHornConfig, every storage write and every storage fallback are skipped.
     */
    public Context context;

    /**
     * When non-null, isFileDownloadReportEnabled returns it without consulting config;
     * resetCachedValues sets it back to null on every apply.
     */
    public Boolean cachedFileDownloadReportEnabled;
    /**
     * The most recently applied JSON, replaced whole on each apply and guarded by this instance's
     * monitor. Null until the first apply, and every read then returns its default.
     */
    public JSONObject config;
    /**
     * Cached result of loadBusinessLruConfigs; any non-null map, even an empty one, is reused
     * until the next apply clears it.
     */
    public Map<String, CleanContext.DioConfig> businessLruConfigs;
    /**
     * Cached result of loadPredownloadConfigs; only a non-empty map is reused, so a null or empty
     * one makes each call rebuild it.
     */
    public Map<String, CleanContext.FrequencyLimit> predownloadConfigs;

    /**
     * Static synchronized, so concurrent first calls still create a single instance; that instance
     * has no context and no config until setContext and an apply have run.
     */
    public static synchronized CIPSStrategyController getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d8743f2ea9de1409e6b20ea8a1eb782f", 4611686018427387904L)) {
            return (CIPSStrategyController) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d8743f2ea9de1409e6b20ea8a1eb782f");
        }
        if (INSTANCE == null) {
            INSTANCE = new CIPSStrategyController();
        }
        return INSTANCE;
    }

    /**
     * Stores the application context, and leaves the current context untouched when the argument
     * or its application context is null, whereas setContext keeps the raw context in that case.
     */
    private CIPSStrategyController initContext(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "495416e1070dc272ec4655280e190af2", 4611686018427387904L)) {
            return (CIPSStrategyController) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "495416e1070dc272ec4655280e190af2");
        }
        if (context != null && context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        }
        return this;
    }

    /**
     * Swaps in the new config under the instance lock, then rebuilds the derived values;
     * resetCachedValues runs after the lock is released, but each loader takes the lock again and
     * so reads the new object.
     */
    private void applyConfig(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "aab7cfe5a2a39032a27258b2395a47ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "aab7cfe5a2a39032a27258b2395a47ba");
            return;
        }
        synchronized (this) {
            this.config = jSONObject;
        }
        resetCachedValues();
    }

    private void resetCachedValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20426130fde57ad34aea7e43228009c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20426130fde57ad34aea7e43228009c9");
            return;
        }
        // Passing false clears each cached map first, so the rebuild reads the new config instead
        // of returning the previous result; a rebuild from a present key also starts a background
        // write of that key's raw JSON.
        loadPredownloadConfigs(false);
        loadBusinessLruConfigs(false);
        // Cleared before the calls below so isFileDownloadReportEnabled goes through
        // resolveBoolean; both results are discarded, but resolveBoolean writes any flag present
        // in the new config to storage.
        this.cachedFileDownloadReportEnabled = null;
        isFileDownloadReportEnabled();
        isLruCleanReportEnabled();
    }

    /**
     * Synchronized so the config reference and its contents are read under the same monitor that
     * applyConfig writes the reference under.
     */
    private synchronized <T> T readStrategy(String str, T t) {
        if (PatchProxy.isSupport(new Object[]{str, t}, this, changeQuickRedirect, false, "6457e8f85a4315274613275d91b7e5fb", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{str, t}, this, changeQuickRedirect, false, "6457e8f85a4315274613275d91b7e5fb");
        }
        return optStrategy(this.config, str, t);
    }

    /**
     * The runtime type of the default chooses the accessor: for Boolean, Integer, Long, Double and
     * String the org.json opt methods give the default when the key is absent or the value can't
     * be coerced, while JSONObject and JSONArray return the stored value only when it has exactly
     * that type. A null config yields the default.
     */
    private <T> T optStrategy(JSONObject jSONObject, String str, T t) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{jSONObject, str, t}, this, changeQuickRedirect, false, "472d873bd8cc586fc330ab20e0251734", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{jSONObject, str, t}, this, changeQuickRedirect, false, "472d873bd8cc586fc330ab20e0251734");
        } else if (jSONObject == null) {
            return t;
        } else {
            XLog.d(TAG, "optStrategy key:", str, "，value:", jSONObject.opt(str));
            try {
                if (t instanceof Boolean) {
                    return (T) Boolean.valueOf(jSONObject.optBoolean(str, ((Boolean) t).booleanValue()));
                }
                if (t instanceof Integer) {
                    return (T) Integer.valueOf(jSONObject.optInt(str, ((Integer) t).intValue()));
                }
                if (t instanceof Long) {
                    return (T) Long.valueOf(jSONObject.optLong(str, ((Long) t).longValue()));
                }
                if (t instanceof Double) {
                    return (T) Double.valueOf(jSONObject.optDouble(str, ((Double) t).doubleValue()));
                }
                if (t instanceof String) {
                    return (T) jSONObject.optString(str, (String) t);
                }
                if (t instanceof JSONObject) {
                    JSONObject optJSONObject = jSONObject.optJSONObject(str);
                    if (optJSONObject != null) {
                        return (T) optJSONObject;
                    }
                    return t;
                } else if (t instanceof JSONArray) {
                    JSONArray optJSONArray = jSONObject.optJSONArray(str);
                    if (optJSONArray != null) {
                        return (T) optJSONArray;
                    }
                    return t;
                } else if (t instanceof String[]) {
                    JSONArray optJSONArray2 = jSONObject.optJSONArray(str);
                    if (optJSONArray2 == null || optJSONArray2.length() == 0) {
                        return t;
                    }
                    String[] strArr = new String[optJSONArray2.length()];
                    while (i < strArr.length) {
                        strArr[i] = optJSONArray2.optString(i);
                        i++;
                    }
                    return (T) strArr;
                } else {
                    throw new CIPRuntimeException((short) 1, "key:" + str + " def:" + t);
                }
            } catch (Throwable th) {
                if (AppContextHolder.logEnabled) {
                    throw th;
                }
                return t;
            }
        }
    }

    /**
     * A missing key, a non-array value and an empty array all return the caller's list, so an
     * empty remote list can't replace a non-empty default. Elements are converted with optString,
     * e.g. [1,"a"] gives ["1","a"] in a new ArrayList.
     */
    private List<String> getStringList(String str, List<String> list) {
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "9a0c4e33f8fc8bcfaf1d527cfa365a2a", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "9a0c4e33f8fc8bcfaf1d527cfa365a2a");
        }
        JSONArray jSONArray = readStrategy(str, new JSONArray());
        int length = jSONArray.length();
        if (length <= 0) {
            return list;
        }
        ArrayList arrayList = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            arrayList.add(jSONArray.optString(i, ""));
        }
        return arrayList;
    }

    /**
     * Returns the caller's map when the key is absent, not an object, or an empty object; callers
     * pass null there to tell "not configured" apart from a parsed result. Otherwise each entry is
     * converted by parseMap with t as the per-value default.
     */
    private synchronized <T> Map<String, T> getStrategyMap(String str, Map<String, T> map, T t) {
        if (PatchProxy.isSupport(new Object[]{str, map, t}, this, changeQuickRedirect, false, "023126bc36fda840a75fe2f9f2946689", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, map, t}, this, changeQuickRedirect, false, "023126bc36fda840a75fe2f9f2946689");
        }
        JSONObject jSONObject = readStrategy(str, new JSONObject());
        if (jSONObject.length() == 0) {
            return map;
        }
        return parseMap(jSONObject, t);
    }

    /**
     * Each value is read with optStrategy against the same default instance t, so all values of
     * the wrong type share that one object; e.g. {"a":{"x":1},"b":3} with an empty JSONObject
     * default maps b to that shared empty object. The result is a fresh HashMap.
     */
    private <T> Map<String, T> parseMap(JSONObject jSONObject, T t) {
        if (PatchProxy.isSupport(new Object[]{jSONObject, t}, this, changeQuickRedirect, false, "5f360c1f1fa5e6d5608f3618f37fdf69", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{jSONObject, t}, this, changeQuickRedirect, false, "5f360c1f1fa5e6d5608f3618f37fdf69");
        }
        HashMap hashMap = new HashMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            hashMap.put(next, optStrategy(jSONObject, next, t));
        }
        return hashMap;
    }

    /**
     * Binds the controller to the application; a context without an application context is kept
     * as it is.
     */
    public final CIPSStrategyController setContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return this;
    }

    /**
     * Applies the string returned by Horn.accessCache first and then registers for changes. That
     * first apply is skipped when the string is empty or not valid JSON, or when context is still
     * null, so setContext has to run before this; the callback path applies without checking
     * context.
     */
    public final void listenHornConfig(String str) {
        String accessCache = Horn.accessCache(str);
        if (!TextUtils.isEmpty(accessCache)) {
            // Same steps as applyJsonConfig, dispatched through PatchProxy with that method's key.
            if (PatchProxy.isSupport(new Object[]{accessCache}, this, changeQuickRedirect, false, "ffaf1be40d771c84437ad49c0758975d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{accessCache}, this, changeQuickRedirect, false, "ffaf1be40d771c84437ad49c0758975d");
            } else {
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(accessCache);
                } catch (JSONException e) {
                    XLog.e(TAG, "cips_strategy error", accessCache, e);
                }
                if (jSONObject != null && this.context != null) {
                    applyConfig(jSONObject);
                }
            }
        }
        // Updates reported with the enable flag false are only logged. A result that isn't valid
        // JSON is logged and dropped. A valid one replaces the whole config, so any key missing
        // from it goes back to its default.
        Horn.register(str, new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean z, String str) {
                XLog.i(CIPSStrategyController.TAG, "cips_strategy changed，enable:", Boolean.valueOf(z), "，res:", str);
                if (z) {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        CIPSStrategyController.applyConfigTo(CIPSStrategyController.this, jSONObject);
                    } catch (JSONException e) {
                        XLog.e(CIPSStrategyController.TAG, "cips_strategy onChanged error:", e.getLocalizedMessage(), "，result:", str);
                    }
                }
            }
        });
    }

    /**
     * String entry point following the rules of the initial apply in listenHornConfig: a parse
     * failure is logged and dropped, and nothing is applied while context is null.
     */
    private void applyJsonConfig(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ffaf1be40d771c84437ad49c0758975d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ffaf1be40d771c84437ad49c0758975d");
            return;
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(str);
        } catch (JSONException e) {
            XLog.e(TAG, "cips_strategy error", str, e);
        }
        if (jSONObject != null && this.context != null) {
            applyConfig(jSONObject);
        }
    }

    /**
     * The superclass interval is the default, so a missing or non-numeric value keeps it; a
     * numeric string such as "3600" is coerced by optLong.
     */
    @Override
    public final long getCacheCleanMinInterval() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "824e92651ff365f015fe31f0277e9a62", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "824e92651ff365f015fe31f0277e9a62")).longValue();
        }
        return readStrategy(KEY_CACHE_CLEAN_MIN_INTERVAL, Long.valueOf(super.getCacheCleanMinInterval())).longValue();
    }

    /**
     * The configured list replaces the superclass list only when it is a non-empty array, as
     * getStringList decides.
     */
    @Override
    public final List<String> getZombieFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a92eaa3874f4d77e6833eb1cb954c79e", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a92eaa3874f4d77e6833eb1cb954c79e");
        }
        return getStringList(KEY_ZOMBIE_FILES, super.getZombieFiles());
    }

    /**
     * Same rule as getZombieFiles: a missing or empty configured array leaves the superclass white
     * list in force.
     */
    @Override
    public final List<String> getCleanWhiteList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20574ce4b1e016789f820746c062cbdd", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20574ce4b1e016789f820746c062cbdd");
        }
        return getStringList(KEY_CLEAN_WHITE_LIST, super.getCleanWhiteList());
    }

    /**
     * A null from getStrategyMap means the key is missing or empty, so the superclass map is used.
     * Each entry gets defaults of size Long.MAX_VALUE, empty config, data and cache arrays,
     * enableClearData false and enableClearCache true; e.g. {"biz":{"size":1024}} gives size 1024
     * with those other defaults.
     */
    @Override
    public final Map<String, CleanContext.BusinessConfig> getBusinessConfigs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31544c7e7662d9dcc04d46463c07fa47", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31544c7e7662d9dcc04d46463c07fa47");
        }
        Map<String, JSONObject> strategyMap = getStrategyMap("businessConfiguration", null, new JSONObject());
        if (strategyMap == null) {
            return super.getBusinessConfigs();
        }
        HashMap hashMap = new HashMap(strategyMap.size());
        for (Map.Entry<String, JSONObject> entry : strategyMap.entrySet()) {
            JSONObject value = entry.getValue();
            CleanContext.BusinessConfig businessConfig = new CleanContext.BusinessConfig((optStrategy(value, "size", Long.valueOf(Long.MAX_VALUE))).longValue(), optStrategy(value, "config", new String[0]), optStrategy(value, "data", new String[0]), (optStrategy(value, "enableClearData", false)).booleanValue(), optStrategy(value, "cache", new String[0]), (optStrategy(value, "enableClearCache", true)).booleanValue());
            hashMap.put(entry.getKey(), businessConfig);
        }
        return hashMap;
    }

    /**
     * Passes true so the cached map is reused; the cache is filled on first use or straight after
     * an apply.
     */
    @Override
    public final Map<String, CleanContext.DioConfig> getBusinessLruConfigs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aed23a38ca2af064e7b99e509099e12a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aed23a38ca2af064e7b99e509099e12a");
        }
        return loadBusinessLruConfigs(true);
    }

    /**
     * Reads config directly under the lock; a missing or empty cacheLRUConfig object falls back to
     * the superclass, otherwise parseLruConfig builds a single DioConfig from it.
     */
    @Override
    public final CleanContext.DioConfig getCacheLruConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "318137dbfcaa5b2f37faf69894c1282e", 4611686018427387904L)) {
            return (CleanContext.DioConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "318137dbfcaa5b2f37faf69894c1282e");
        }
        synchronized (this) {
            if (this.config != null) {
                JSONObject optJSONObject = this.config.optJSONObject("cacheLRUConfig");
                if (optJSONObject != null && optJSONObject.length() != 0) {
                    return parseLruConfig(optJSONObject);
                }
            }
        }
        return super.getCacheLruConfig();
    }

    /**
     * Unlike getCacheLruConfig, a present but empty object yields an empty map rather than the
     * superclass default, and a key whose value is not an object maps to null because
     * parseLruConfig returns null for it.
     */
    @Override
    public final Map<String, CleanContext.DioConfig> getDioLruConfigs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce8959baa98943169b1ae7b6088bef0d", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce8959baa98943169b1ae7b6088bef0d");
        }
        synchronized (this) {
            if (this.config != null) {
                JSONObject optJSONObject = this.config.optJSONObject("dioLRUConfig");
                if (optJSONObject != null) {
                    HashMap hashMap = new HashMap();
                    Iterator<String> keys = optJSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        hashMap.put(next, parseLruConfig(optJSONObject.optJSONObject(next)));
                    }
                    return hashMap;
                }
            }
        }
        return super.getDioLruConfigs();
    }

    /**
     * Reads customLRUConfig as an array of path-keyed entries through parseLruArray, with the
     * superclass map as the default.
     */
    @Override
    public final Map<String, CleanContext.DioConfig> getCustomLruConfigs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0db8138dbdf1e66d61b283116dafd7c8", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0db8138dbdf1e66d61b283116dafd7c8");
        }
        return parseLruArray("customLRUConfig", super.getCustomLruConfigs());
    }

    /**
     * Builds a map keyed by each element's path field. Elements that are not objects throw from
     * getJSONObject and are skipped after printing the trace; objects without a non-empty path are
     * dropped, and a repeated path keeps the last entry. A missing or empty array returns the
     * given map, while an array whose elements are all skipped returns an empty map.
     */
    private Map<String, CleanContext.DioConfig> parseLruArray(String str, Map<String, CleanContext.DioConfig> map) {
        if (PatchProxy.isSupport(new Object[]{str, map}, this, changeQuickRedirect, false, "ce9ae554ef23daca1c5c94a6e87a1cdb", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, map}, this, changeQuickRedirect, false, "ce9ae554ef23daca1c5c94a6e87a1cdb");
        }
        synchronized (this) {
            if (this.config != null) {
                JSONArray optJSONArray = this.config.optJSONArray(str);
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    HashMap hashMap = new HashMap();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        try {
                            JSONObject jSONObject = optJSONArray.getJSONObject(i);
                            String optString = jSONObject.optString("path");
                            if (!TextUtils.isEmpty(optString)) {
                                hashMap.put(optString, parseLruConfig(jSONObject));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return hashMap;
                }
            }
            return map;
        }
    }

    /**
     * Passes true so a cached non-empty map is reused; otherwise loadPredownloadConfigs goes
     * through its sources again.
     */
    @Override
    public final Map<String, CleanContext.FrequencyLimit> getPredownloadConfigs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f16362d6441cd5a96b6aee912f7689d", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f16362d6441cd5a96b6aee912f7689d");
        }
        return loadPredownloadConfigs(true);
    }

    /**
     * Resolves in order from the live config key, then the JSON persisted by an earlier
     * cacheRawConfig, then the superclass map, and caches whichever source answers. With z false
     * the cache is cleared first so the whole chain runs again.
     */
    private synchronized Map<String, CleanContext.FrequencyLimit> loadPredownloadConfigs(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9a28f4e4370b449e33ef8f49b4132c1a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9a28f4e4370b449e33ef8f49b4132c1a");
        }
        synchronized (LOCK) {
            if (!z) {
                this.predownloadConfigs = null;
            }
            // Only a non-empty cache is returned, so an empty result from any source is recomputed
            // on the next call.
            if (!(this.predownloadConfigs == null || this.predownloadConfigs.size() <= 0)) {
                return this.predownloadConfigs;
            }
        }
        // Null when the key is missing or holds an empty object; when present, cacheRawConfig has
        // also scheduled the storage write.
        Map<String, JSONObject> cacheRawConfig = cacheRawConfig(KEY_PREDOWNLOAD_CONFIG);
        if (cacheRawConfig != null) {
            Map<String, CleanContext.FrequencyLimit> buildPredownloadConfigs2 = buildPredownloadConfigs(cacheRawConfig);
            this.predownloadConfigs = buildPredownloadConfigs2;
            return buildPredownloadConfigs2;
        }
        // Fall back to the copy persisted from an earlier remote config
        if (this.context != null) {
            String string = CIPStorageCenter.instance(this.context, "mtplatform_cipsMetrics").getString(KEY_PREDOWNLOAD_CONFIG, null);
            if (!TextUtils.isEmpty(string)) {
                // Null on a parse failure, which drops through to the superclass default.
                Map<String, CleanContext.FrequencyLimit> buildPredownloadConfigs = parsePredownloadJson(string);
                if (buildPredownloadConfigs != null) {
                    this.predownloadConfigs = buildPredownloadConfigs;
                    return buildPredownloadConfigs;
                }
            }
        }
        Map<String, CleanContext.FrequencyLimit> predownloadConfigs2 = super.getPredownloadConfigs();
        this.predownloadConfigs = predownloadConfigs2;
        return predownloadConfigs2;
    }

    // Reads a map-valued strategy and persists its raw JSON in the background
    private Map<String, JSONObject> cacheRawConfig(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "715cf49205b559def334a31d585fb4b7", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "715cf49205b559def334a31d585fb4b7");
        }
        Map<String, JSONObject> strategyMap = getStrategyMap(str, null, new JSONObject());
        // The write happens only when the key is configured and context is set; the raw object is
        // read again so the stored string is the config's own JSON, which parsePredownloadJson and
        // parseBusinessLruJson later turn back into a map with parseMap.
        if (!(strategyMap == null || this.context == null)) {
            final JSONObject jSONObject = readStrategy(str, new JSONObject());
            // Runs on a new Jarvis thread named after the key, so the caller doesn't wait for
            // storage; the value goes under the same key that the fallbacks read back.
            Jarvis.newThread(str, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    CIPStorageCenter.instance(CIPSStrategyController.contextOf(CIPSStrategyController.this), "mtplatform_cipsMetrics").setString(str, jSONObject.toString());
                }
            }).start();
        }
        return strategyMap;
    }

    /**
     * Same three-source chain as loadPredownloadConfigs, but any non-null cached map, including an
     * empty one, is reused, and only the instance lock is taken.
     */
    private synchronized Map<String, CleanContext.DioConfig> loadBusinessLruConfigs(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "930fcf01fdc291febc3777dd6a8410f8", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "930fcf01fdc291febc3777dd6a8410f8");
        }
        if (!z) {
            this.businessLruConfigs = null;
        }
        if (this.businessLruConfigs != null) {
            return this.businessLruConfigs;
        }
        Map<String, JSONObject> cacheRawConfig = cacheRawConfig(KEY_BUSINESS_LRU_CONFIG);
        if (cacheRawConfig != null) {
            Map<String, CleanContext.DioConfig> buildLruConfigs2 = buildLruConfigs(cacheRawConfig);
            this.businessLruConfigs = buildLruConfigs2;
            return buildLruConfigs2;
        }
        // Fall back to the copy persisted from an earlier remote config
        if (this.context != null) {
            String string = CIPStorageCenter.instance(this.context, "mtplatform_cipsMetrics").getString(KEY_BUSINESS_LRU_CONFIG, null);
            if (!TextUtils.isEmpty(string)) {
                // Null on a parse failure, which drops through to the superclass default.
                Map<String, CleanContext.DioConfig> buildLruConfigs = parseBusinessLruJson(string);
                if (buildLruConfigs != null) {
                    this.businessLruConfigs = buildLruConfigs;
                    return buildLruConfigs;
                }
            }
        }
        Map<String, CleanContext.DioConfig> businessLruConfigs2 = super.getBusinessLruConfigs();
        this.businessLruConfigs = businessLruConfigs2;
        return businessLruConfigs2;
    }

    /**
     * Any failure, malformed JSON included, gives null, and loadPredownloadConfigs then falls back
     * to the superclass map.
     */
    private Map<String, CleanContext.FrequencyLimit> parsePredownloadJson(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e7e46d404cb948002665b91464ccaab7", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e7e46d404cb948002665b91464ccaab7");
        }
        try {
            return buildPredownloadConfigs(parseMap(new JSONObject(str), new JSONObject()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Per entry, enable defaults to false, duration to -1 and the white list to empty; e.g.
     * {"img":{"enable":true,"duration":600,"white_list":["a"]}} gives enable true, duration 600
     * and a white list holding "a".
     */
    private Map<String, CleanContext.FrequencyLimit> buildPredownloadConfigs(Map<String, JSONObject> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "d1fd12a36fd10e8d9671d6fc1107a412", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "d1fd12a36fd10e8d9671d6fc1107a412");
        }
        HashMap hashMap = new HashMap(map.size());
        for (Map.Entry<String, JSONObject> entry : map.entrySet()) {
            JSONObject value = entry.getValue();
            CleanContext.FrequencyLimit frequencyLimit = new CleanContext.FrequencyLimit();
            frequencyLimit.enable = (optStrategy(value, "enable", false)).booleanValue();
            frequencyLimit.duration = (optStrategy(value, "duration", -1)).intValue();
            frequencyLimit.addWhiteList(optStrategy(value, "white_list", new String[0]));
            hashMap.put(entry.getKey(), frequencyLimit);
        }
        return hashMap;
    }

    /**
     * Any failure gives null, and loadBusinessLruConfigs then falls back to the superclass map.
     */
    private Map<String, CleanContext.DioConfig> parseBusinessLruJson(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "cc570a6ed07f7828e2bb675ad86a369a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "cc570a6ed07f7828e2bb675ad86a369a");
        }
        try {
            return buildLruConfigs(parseMap(new JSONObject(str), new JSONObject()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps each key and converts its object with parseLruConfig.
     */
    private synchronized Map<String, CleanContext.DioConfig> buildLruConfigs(Map<String, JSONObject> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "597db0848c9b417011499ff595ea5ae5", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "597db0848c9b417011499ff595ea5ae5");
        }
        HashMap hashMap = new HashMap(map.size());
        for (Map.Entry<String, JSONObject> entry : map.entrySet()) {
            hashMap.put(entry.getKey(), parseLruConfig(entry.getValue()));
        }
        return hashMap;
    }

    /**
     * Builds a DioConfig from the tiers lfls, normal, lf, mf and hf in that argument order; a
     * missing tier is passed as null, enable defaults to true, and the top-level whitelist is put
     * in front of each tier's own list. Example:
     * {"whitelist":["a"],"lf":{"maxSize":50,"whitelist":["b"]}} gives an lf tier with maxSize 50,
     * duration 0, whitelist ["a","b"] and strategy "", and null for the other four tiers.
     */
    private CleanContext.DioConfig parseLruConfig(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "799e393b1d0f078412cfb648934ee2da", 4611686018427387904L)) {
            return (CleanContext.DioConfig) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "799e393b1d0f078412cfb648934ee2da");
        } else if (jSONObject == null) {
            return null;
        } else {
            String[] strArr = optStrategy(jSONObject, "whitelist", new String[0]);
            // The last argument is an Arrays.asList view of the top-level array, so its size is
            // fixed.
            return new CleanContext.DioConfig((optStrategy(jSONObject, "enable", true)).booleanValue(), parseCleanStrategy(jSONObject.optJSONObject("lfls"), strArr), parseCleanStrategy(jSONObject.optJSONObject("normal"), strArr), parseCleanStrategy(jSONObject.optJSONObject("lf"), strArr), parseCleanStrategy(jSONObject.optJSONObject("mf"), strArr), parseCleanStrategy(jSONObject.optJSONObject("hf"), strArr), Arrays.asList(strArr));
        }
    }

    /**
     * A null tier object gives null; otherwise maxSize and duration default to 0 and strategy to
     * the empty string.
     */
    private CIPSStrategy.LruConfig parseCleanStrategy(JSONObject jSONObject, String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{jSONObject, strArr}, this, changeQuickRedirect, false, "460b65d9ea9ce6a538163c5f749154cc", 4611686018427387904L)) {
            return (CIPSStrategy.LruConfig) PatchProxy.accessDispatch(new Object[]{jSONObject, strArr}, this, changeQuickRedirect, false, "460b65d9ea9ce6a538163c5f749154cc");
        } else if (jSONObject == null) {
            return null;
        } else {
            List<String> mergeLists = mergeLists(strArr, optStrategy(jSONObject, "whitelist", new String[0]));
            return new CIPSStrategy.LruConfig((optStrategy(jSONObject, "maxSize", 0)).intValue(), (optStrategy(jSONObject, "duration", 0)).intValue(), mergeLists, optStrategy(jSONObject, "strategy", ""));
        }
    }

    /**
     * Copies into a new ArrayList with the first array's items first; duplicates are kept, e.g.
     * ["a"] and ["a","b"] give ["a","a","b"].
     */
    private List<String> mergeLists(String[] strArr, String[] strArr2) {
        if (PatchProxy.isSupport(new Object[]{strArr, strArr2}, this, changeQuickRedirect, false, "36e13f9688aa092bd39cc1cb410d09bf", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{strArr, strArr2}, this, changeQuickRedirect, false, "36e13f9688aa092bd39cc1cb410d09bf");
        }
        ArrayList arrayList = new ArrayList(Arrays.asList(strArr));
        arrayList.addAll(Arrays.asList(strArr2));
        return arrayList;
    }

    /**
     * The superclass limit is the default for a missing or non-numeric value.
     */
    @Override
    public final long getConfigLimit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0190053d4e45617e0d1ed20f9a4dd67", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0190053d4e45617e0d1ed20f9a4dd67")).longValue();
        }
        return (readStrategy("configLimit", Long.valueOf(super.getConfigLimit()))).longValue();
    }

    /**
     * Each value is read as an Integer defaulting to 1, so {"x":"bad","y":3} gives x=1 and y=3; a
     * missing or empty object returns the superclass map.
     */
    @Override
    public final Map<String, Integer> getStorageOwnerReportConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdfe31bde16c288ee898a38f8ade4bc4", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdfe31bde16c288ee898a38f8ade4bc4");
        }
        return getStrategyMap("storageOwnerReportConfig", super.getStorageOwnerReportConfig(), Integer.valueOf(1));
    }

    /**
     * The superclass rate is the default for a missing or non-numeric value.
     */
    @Override
    public final double getStorageOwnerReportRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff13eb59de3aaf0678ff37b973a860a5", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff13eb59de3aaf0678ff37b973a860a5")).doubleValue();
        }
        return (readStrategy("storageOwnerReportRate", Double.valueOf(super.getStorageOwnerReportRate()))).doubleValue();
    }

    /**
     * Returns the cached flag when set; otherwise resolveBoolean decides, with the superclass
     * value as the last fallback.
     */
    @Override
    public final boolean isFileDownloadReportEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7d50555a4f317bfb19d650ca9b053dc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7d50555a4f317bfb19d650ca9b053dc")).booleanValue();
        }
        if (this.cachedFileDownloadReportEnabled != null) {
            return this.cachedFileDownloadReportEnabled.booleanValue();
        }
        return resolveBoolean("fileDownloadReportEnabled", super.isFileDownloadReportEnabled());
    }

    /**
     * Always goes through resolveBoolean, so a flag present in config is written to storage on
     * each call.
     */
    @Override
    public final boolean isLruCleanReportEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e3399a402aa8e8ed8465f5b6b79d077", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e3399a402aa8e8ed8465f5b6b79d077")).booleanValue();
        }
        return resolveBoolean("lruCleanReportEnabled", super.isLruCleanReportEnabled());
    }

    // Reading with both defaults tells whether the key is present; a present value is persisted,
    // otherwise the last persisted value is used.
    private boolean resolveBoolean(String str, boolean z) {
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f779f6148635b05fe6d933de014a4097", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f779f6148635b05fe6d933de014a4097")).booleanValue();
        }
        // Example: a stored true reads as true under both defaults, so true is written to storage
        // and returned; a missing key or a value such as "yes" reads as true and then false, so
        // the stored value, or z, is used.
        boolean booleanValue = readStrategy(str, true).booleanValue();
        if (booleanValue == readStrategy(str, false).booleanValue()) {
            if (this.context != null) {
                CIPStorageCenter.instance(this.context, "mtplatform_cipsMetrics").setBoolean(str, booleanValue);
            }
            return booleanValue;
        } else if (this.context != null) {
            // Value written by an earlier call that found the key in config, with z when none was
            // written.
            return CIPStorageCenter.instance(this.context, "mtplatform_cipsMetrics").getBoolean(str, z);
        } else {
            return z;
        }
    }

    /**
     * Off unless config holds a value coercible to true.
     */
    @Override
    public final boolean isOneTouchCleanEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0b8ef3305a035eb7453f6f55d7ade8a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0b8ef3305a035eb7453f6f55d7ade8a")).booleanValue();
        }
        return (readStrategy("user_one_touch_clean_enabled", false)).booleanValue();
    }

    /**
     * Each value is read as a Double defaulting to Double.MAX_VALUE; a missing or empty object
     * returns the superclass map.
     */
    @Override
    public final Map<String, Double> getLargeStorageDetailsReportConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82af63b56ff0b4bcbd142371c4ce3720", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82af63b56ff0b4bcbd142371c4ce3720");
        }
        return getStrategyMap("largeStorageDetailsReportConfig", super.getLargeStorageDetailsReportConfig(), Double.valueOf(Double.MAX_VALUE));
    }

    /**
     * A fresh empty object when absent; when present, the object inside config is returned itself
     * rather than a copy.
     */
    @Override
    public final JSONObject getTrimMMKVConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98e583ac6195755b518bab41e81b09f5", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98e583ac6195755b518bab41e81b09f5");
        }
        return readStrategy("trimMMKVConfig", new JSONObject());
    }

    /**
     * On unless config holds a value coercible to false.
     */
    @Override
    public final boolean isLargeStorageDetailsReportEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77fe641e397f832a85c3f9a69c4e0537", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77fe641e397f832a85c3f9a69c4e0537")).booleanValue();
        }
        return (readStrategy("enableLargeStorageDetailsReport", true)).booleanValue();
    }

    /**
     * A missing key gives an empty object, so all three defaults apply: enable true,
     * storage_percent 0.13 and active_day 7.
     */
    @Override
    public final CIPSStrategy.FrequencyConfig getLflsTransConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3841a1f407b7814131761a3b97853d25", 4611686018427387904L)) {
            return (CIPSStrategy.FrequencyConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3841a1f407b7814131761a3b97853d25");
        }
        JSONObject jSONObject = readStrategy("lflsTransConfig", new JSONObject());
        return new CIPSStrategy.FrequencyConfig((optStrategy(jSONObject, "enable", true)).booleanValue(), (optStrategy(jSONObject, "storage_percent", Double.valueOf(0.13))).doubleValue(), (optStrategy(jSONObject, "active_day", 7)).intValue());
    }

    /**
     * As with getTrimMMKVConfig, a fresh empty object when absent, otherwise the object held in
     * config.
     */
    @Override
    public final JSONObject getCleanOpportunity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "158a91fe0343c7c1ad02880efafc0853", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "158a91fe0343c7c1ad02880efafc0853");
        }
        return readStrategy("cleanOpportunity", new JSONObject());
    }

    /**
     * Public form of readStrategy; the default must be one of the types optStrategy handles, or
     * the call throws when logging is enabled and returns the default otherwise.
     */
    @Override
    public final <T> T getStrategy(String str, T t) {
        if (PatchProxy.isSupport(new Object[]{str, t}, this, changeQuickRedirect, false, "67b981922db6b5fd02c246c3f68e9cc7", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{str, t}, this, changeQuickRedirect, false, "67b981922db6b5fd02c246c3f68e9cc7");
        }
        return readStrategy(str, t);
    }

    /**
     * Static accessor the anonymous Runnable in cacheRawConfig uses to reach this instance's
     * context.
     */
    public static Context contextOf(CIPSStrategyController cIPSStrategyController) {
        return cIPSStrategyController.context;
    }

    /**
     * Static bridge the HornCallback uses to reach the private applyConfig.
     */
    public static void applyConfigTo(CIPSStrategyController cIPSStrategyController, JSONObject jSONObject) {
        cIPSStrategyController.applyConfig(jSONObject);
    }
}
