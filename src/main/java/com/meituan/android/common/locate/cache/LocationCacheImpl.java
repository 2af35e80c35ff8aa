/*
 * Keeps one in-memory last location for the process, filled by setCache or taken from CacheStore,
 * and holds switches read from the "privacy_horn_config" shared preferences. The singleton's
 * constructor marks CacheStore for a first load, reads the config and registers with
 * LocatePreferences, so each later onConfigChanged call rereads the same fields. getCache may ask
 * InnerMTLocationManager for an automatic update, depending on the token and a black list, before
 * returning the held location.
 */
package com.meituan.android.common.locate.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.common.locate.util.LocateSharedPrefs;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.location.core.InnerMTLocationManager;

import org.json.JSONObject;

public class LocationCacheImpl implements LocatePreferences.Listener {
    static {
        Paladin.record(-6654330891053196506L);
    }

    /**
     * Built lazily by getInstance with double-checked locking; volatile so other threads see a
     * fully constructed object.
     */
    public static volatile LocationCacheImpl instance = null;
    public final String tag = "LocationCacheImpl ";

    /**
     * Volatile because it is replaced and cleared by callers on different threads without a lock.
     */
    public volatile MtLocation lastLocation;
    public boolean enableLocateCache = true;
    public boolean enableLogan = false;
    public boolean loadSpOnce = true;
    public boolean enableOptBabelReport = true;
    public double maxDistanceThreshold = 100D;

    /**
     * loadConfig stores this wrapped in commas so that contains matches whole tokens only.
     */
    public String blackTokens = "";
    public boolean enableAppSwitchUpdate = false;
    public boolean permissionCheck = true;

    public static LocationCacheImpl getInstance() {
        if (instance == null) {
            synchronized (LocationCacheImpl.class) {
                if (instance == null) {
                    instance = new LocationCacheImpl();
                }
            }
        }
        return instance;
    }

    public LocationCacheImpl() {
        CacheStore.setFirstLoad(true);
        loadConfig();
        LocatePreferences.register(LocationCacheImpl.this);
    }

    /**
     * True only when switch updates are on, the token is non-empty and the token is not
     * black-listed. After a successful loadConfig this field is at least ",," so the empty check
     * passes only with the initial value. For example, list "a,b" becomes ",a,b,"; token "b" gives
     * ",b,", which matches, so there is no update, while token "ab" does not match.
     */
    private boolean shouldAutoUpdate(String token) {
        if (enableAppSwitchUpdate) {
            if (TextUtils.isEmpty(token)) {
                return false;
            }
            if (TextUtils.isEmpty(blackTokens)) {
                return true;
            }
            String blackToken = "," + token + ",";
            return !blackTokens.contains(blackToken);
        }
        return false;
    }

    private void loadConfig() {
        SharedPreferences sharedPreferences = LocateSharedPrefs.getSharedPreferences("privacy_horn_config");
        // Without preferences every field keeps its current value, so the field defaults stand.
        if (sharedPreferences == null) {
            return;
        }
        enableLocateCache = sharedPreferences.getBoolean("enable_locate_cache", true);
        enableLogan = sharedPreferences.getBoolean("enable_locate_cache_logan", false);
        loadSpOnce = sharedPreferences.getBoolean("only_load_sp_once", true);
        String blackTokens = sharedPreferences.getString("autoLocBTK", "");
        this.blackTokens = "," + blackTokens + ",";
        enableAppSwitchUpdate = sharedPreferences.getBoolean("openLastAutoLoc", false);
        permissionCheck = sharedPreferences.getBoolean("permissionCheck", true);
        String locateCacheOpt = sharedPreferences.getString("locate_cache_opt", "");
        // The JSON options are optional; an empty string keeps the previous report flag and
        // distance threshold.
        if(TextUtils.isEmpty(locateCacheOpt) ) {
            return;
        }
        // A parse error is swallowed and leaves both JSON-driven fields as they were; missing keys
        // fall back to true and 100.
        try {
            JSONObject jsonObject = new JSONObject(locateCacheOpt);
            enableOptBabelReport = jsonObject.optBoolean("enable_opt_babel_report", true);
            maxDistanceThreshold = jsonObject.optDouble("max_distance_threshold", 100D);
        } catch ( Exception e ) {
        }
    }

    public MtLocation getCache(String token) {
        // The update is only triggered here; the value returned is whatever is held now, not that
        // update's result.
        if (shouldAutoUpdate(token)) {
            InnerMTLocationManager.triggerAutoUpdate(token);
        }
        return getCachedLocation();
    }

    public void updateFromLocal(Context context) {
        MtLocation gl = CacheStore.getCachedLocation(context);
        // Replaces the held location only when CacheStore judges the stored one newer, so a
        // fresher in-memory fix is not overwritten.
        if (CacheStore.isNewerThan(gl, lastLocation)) {
            lastLocation = gl;
        }
    }

    public void setCache(MtLocation mtLocation) {
        // Only fixes whose scene is 0 are kept; any other fix is dropped and the previous location
        // stays.
        if(mtLocation.getLocationScene() != 0){
            return;
        }
        lastLocation = mtLocation;
    }

    public MtLocation getCachedLocation() {
        return lastLocation;
    }
    /**
     * Refreshes from storage first, so the result is the newer of the in-memory and stored
     * locations.
     */
    public MtLocation getLatestCache(Context context) {
        updateFromLocal(context);
        return getCachedLocation();
    }

    public void clearCache() {
        lastLocation = null;
    }

    public boolean isEnableLocateCache() {
        return enableLocateCache;
    }

    public boolean isLoadSpOnce() {
        return loadSpOnce;
    }

    public boolean isEnableOptBabelReport() {
        return enableOptBabelReport;
    }

    public double getMaxDistanceThreshold() {
        return maxDistanceThreshold;
    }

    @Override
    public void onConfigChanged() {
        loadConfig();
    }

    public boolean isPermissionCheck() {
        return permissionCheck;
    }
}
