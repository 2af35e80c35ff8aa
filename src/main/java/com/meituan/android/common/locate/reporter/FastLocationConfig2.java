/*
 * Holds the settings for the fast-location path: which privacy tokens may use it, accuracy and age
 * thresholds for GPS, gears and cache results, timeouts, and Wi-Fi matching counts. The settings
 * are loaded from JSON stored under "fast_location_config". getInstance lazily builds one shared
 * instance, whose constructor sets defaults and then parses the stored JSON when preferences are
 * available. parseFromJson reassigns every field, so a key absent from a new JSON resets that
 * field to its default. save applies a new object in memory and queues its text in the caller's
 * editor.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class FastLocationConfig2 {
    public static final String TAG = FastLocationConfig2.class.getSimpleName() + " ";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static FastLocationConfig2 instance;
    public String configJson = "";
    /**
     * Fallback for "fast_level"; the value 0 makes isAllowedPrivacyToken return false for every
     * token.
     */
    public final int defaultFastLevel;
    /**
     * These five field initializers equal the fallbacks used in parseFromJson, so they hold both
     * before and after a config that omits them.
     */
    public int gpsAgeSecThreshold = 60;
    public int gearsAgeSecThreshold = 120;
    public int nlpAccThreshold = 100;
    public int gpsAccThreshold = 50;
    public int gearsAccThreshold = 300;
    public int fastLevel;
    public final String placeholderString;
    public String privacyToken;
    /**
     * Fallback for "is_send_out", so isSendOut stays false unless the JSON sets it.
     */
    public final boolean placeholderFlag;
    public boolean isSendOut;
    public long fastDotAdvanceTime;
    public long fastTimeOut;
    public boolean isOpenBabel;
    public int locationMaxAccuracy;
    public boolean isEdit;
    public boolean isAdvanceGetCache;
    public boolean isMasterGetCache;

    public boolean isOpenFastGears;
    public boolean forceReGeo;
    public boolean needCell ;
    public int dbMatchCount;
    public int minWifiNum;
    public int minSimilarityNum;
    public float minSimilarityRatio;
    public long wifiFilterAge;
    public float cacheFilterAcc;
    public float fastGearsFilterAcc;
    public long cacheFilterAge;
    public long fastGearsFilterAge;

    static {
        Paladin.record(-1022379133650050430L);
    }

    public static FastLocationConfig2 getInstance(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b7fe6844569757d1e0178c6f3db2d854", 4611686018427387904L)) {
            return (FastLocationConfig2)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b7fe6844569757d1e0178c6f3db2d854");
        }else if (instance == null) {
            synchronized (FastLocationConfig2.class) {
                if (instance == null) {
                    instance = new FastLocationConfig2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Every default assigned here is repeated as the optX fallback in parseFromJson, so changing
     * one without the other makes a missing key behave differently from having no config.
     */
    public FastLocationConfig2(Context context) {
        defaultFastLevel = 0;
        fastLevel = 0;
        placeholderString = "";
        privacyToken = "";
        placeholderFlag = false;
        isSendOut = false;
        fastDotAdvanceTime = 10;
        fastTimeOut = 500; // default 500ms
        isOpenBabel = true;
        locationMaxAccuracy = 20000;
        isEdit = false;
        isAdvanceGetCache = false;
        isMasterGetCache = false;
        isOpenFastGears = true;

        forceReGeo = false;
        needCell = false;
        dbMatchCount = 50;
        minWifiNum = 3;
        minSimilarityNum = 3;
        minSimilarityRatio = 0.5f;
        wifiFilterAge = 1800;
        cacheFilterAcc = -10000;
        fastGearsFilterAcc = 300;
        cacheFilterAge = -10000;
        // 24 * 60 * 60 * 1000 evaluates to 86,400,000, which is one day if counted in
        // milliseconds.
        fastGearsFilterAge = 24 * 60 * 60 * 1000;

        // A null context or a null application context leaves all the defaults in place.
        if (context != null && context.getApplicationContext() != null) {
            SharedPreferences prefs = LocatePreferences.getPreferences(context.getApplicationContext());
            if (prefs != null) {
                loadFromPreferences(prefs);
            }
        }
    }

    private void loadFromPreferences(SharedPreferences prefs) {
        configJson = prefs.getString("fast_location_config", "");
        // No stored config: the defaults stay.
        if ("".equals(configJson)) {
            return;
        }

        JSONObject jsonConfig;
        try {
            jsonConfig = new JSONObject(configJson);
        } catch (JSONException e) {
            // Bad stored JSON is logged and skipped; configJson keeps the raw text.
            LogUtils2.log(TAG + "fast location new json exception", 3);
            return;
        }

        parseFromJson(jsonConfig);
    }

    private void parseFromJson(JSONObject jsonConfig) {
        if (jsonConfig == null) {
            return;
        }

        // An absent or non-numeric "fast_level" falls back to defaultFastLevel, 0.
        fastLevel = jsonConfig.optInt("fast_level", defaultFastLevel);
        String jsonPlaceholder = jsonConfig.optString("privacy_token", placeholderString);
        privacyToken = jsonPlaceholder;
        isSendOut = jsonConfig.optBoolean("is_send_out", placeholderFlag);
        fastDotAdvanceTime = jsonConfig.optLong("fast_dot_advance_time", 10);
        isOpenBabel = jsonConfig.optBoolean("is_open_babel", true);
        locationMaxAccuracy = jsonConfig.optInt("location_max_accuracy", 20000);
        isEdit = jsonConfig.optBoolean("is_edit", false);

        isAdvanceGetCache = jsonConfig.optBoolean("is_advance_get_cache", false);
        isMasterGetCache = jsonConfig.optBoolean("is_master_get_cache", false);
        gpsAgeSecThreshold = jsonConfig.optInt("allow_gps_age_sec_thr", 60);
        gearsAgeSecThreshold = jsonConfig.optInt("allow_gears_age_sec_thr", 120);
        nlpAccThreshold = jsonConfig.optInt("allow_nlp_acc_thr", 100);
        gpsAccThreshold = jsonConfig.optInt("allow_gps_acc_thr", 50);
        gearsAccThreshold = jsonConfig.optInt("allow_gears_acc_thr", 300);

        isOpenFastGears = jsonConfig.optBoolean("is_open_fast_gears", true);

        // From here the keys are camelCase rather than snake_case, and they must match the
        // incoming JSON exactly.
        forceReGeo = jsonConfig.optBoolean("forceReGeo", false);
        needCell = jsonConfig.optBoolean("needCell", false);
        dbMatchCount = jsonConfig.optInt("dbMatchCount", 50);
        minWifiNum = jsonConfig.optInt("minWifiNum", 3);
        minSimilarityNum = jsonConfig.optInt("minSimilarityNum", 3);
        // Read as a double and narrowed to float; the same is done for the two filter accuracies
        // below.
        minSimilarityRatio = (float) jsonConfig.optDouble("minSimilarityRatio", 0.5);
        wifiFilterAge = jsonConfig.optLong("wifiFilterAge", 1800);
        fastTimeOut = jsonConfig.optLong("fast_time_out", 500); // default 500ms
        cacheFilterAcc = (float) jsonConfig.optDouble("cacheFilterAcc", -10000);
        fastGearsFilterAcc = (float) jsonConfig.optDouble("fastGearsFilterAcc", 300);
        cacheFilterAge = jsonConfig.optLong("cacheFilterAge", -10000);
        fastGearsFilterAge = jsonConfig.optLong("fastGearsFilterAge", 24 * 60 * 60 * 1000);
    }

    /**
     * A null object is ignored. Otherwise the fields are updated at once, while persistence
     * depends on the caller committing or applying the editor.
     */
    public void save(JSONObject jsonObject, SharedPreferences.Editor edit) {
        if (jsonObject == null) {
            return;
        }
        configJson = jsonObject.toString();
        parseFromJson(jsonObject);
        edit.putString("fast_location_config", configJson);
    }

    public boolean isSendOut() {
        return isSendOut;
    }

    public boolean isAllowedPrivacyToken(String privacyName) {
        // level 1: only the listed tokens, level 2: all
        if (fastLevel != 1 && fastLevel != 2) {
            return false;
        }
        // At level 1, a name passes only if it is an exact entry in the comma-separated
        // privacyToken. For privacyToken "a,b", "b" passes and "ab" does not; an empty token list
        // rejects every name.
        if (fastLevel == 1) {
            if (TextUtils.isEmpty(privacyToken)) {
                return false;
            }
            String paddedKeyList = "," + privacyToken + ",";
            return paddedKeyList.contains("," + privacyName + ",");
        }
        // Level 2 allows every name without consulting privacyToken.
        return true;
    }

    public boolean isBabelEnabled() {
        return isOpenBabel;
    }

    public int getLocationMaxAccuracy() {
        return locationMaxAccuracy;
    }

    public boolean isAdvanceGetCache() {
        return isAdvanceGetCache;
    }

    public boolean isMasterGetCache() {
        return isMasterGetCache;
    }

    public boolean isOpenFastGears() {
        return isOpenFastGears;
    }

    public boolean isForceReGeo() {
        return forceReGeo;
    }

    public boolean isNeedCell() {
        return needCell;
    }

    public int getDbMatchCount() {
        return dbMatchCount;
    }

    public int getMinWifiNum() {
        return minWifiNum;
    }

    public int getMinSimilarityNum() {
        return minSimilarityNum;
    }

    public float getMinSimilarityRatio() {
        return minSimilarityRatio;
    }

    public long getWifiFilterAge() {
        return wifiFilterAge;
    }

    public long getFastTimeOut() {
        return fastTimeOut;
    }

    public float getCacheFilterAcc() {
        return cacheFilterAcc;
    }

    public float getFastGearsFilterAcc() {
        return fastGearsFilterAcc;
    }

    public long getCacheFilterAge() {
        return cacheFilterAge;
    }

    public long getFastGearsFilterAge() {
        return fastGearsFilterAge;
    }
}
