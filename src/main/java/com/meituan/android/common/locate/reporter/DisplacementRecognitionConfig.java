/*
 * Keeps the thresholds and per-business settings for displacement recognition. It starts from
 * hard-coded defaults and replaces them with the values in a JSON string stored in preferences
 * under "displacement_recognition_config". getInstance lazily builds one shared instance, whose
 * constructor sets the defaults and then parses the stored JSON when a context and preferences are
 * available. save re-parses a freshly received JSON object and writes its text through the
 * caller's editor. getGranularity and getStrategy look up a business key by its position in the
 * comma-separated bizKeys list and return the entry at the same position in granularityList or
 * strategyList, with fixed fallbacks.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位移识别配置
 */
public class DisplacementRecognitionConfig {
    public static final String TAG = DisplacementRecognitionConfig.class.getSimpleName() + " ";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    public static volatile DisplacementRecognitionConfig instance;
    /**
     * Raw JSON text last loaded or saved; it stays "" when nothing is stored.
     */
    public String configJson = "";
    /**
     * Used as the optString fallback, so any list key absent from the JSON becomes "".
     */
    public final String placeholderString;
    public String levels;
    /**
     * Comma-separated business keys; the entry at position i pairs with entry i of granularityList
     * and strategyList.
     */
    public String bizKeys;
    public String granularityList;
    public String strategyList;
    public String planList;
    public int selectedWifiCount;
    
    public int poiDistanceThreshold;
    public int aoiDistanceThreshold;
    public boolean isComparePoiInfo;
    public boolean isCompareAoiInfo;

    public int displacementDistanceThreshold;
    public int displacementTimeThreshold;
    public int displacementSmallDistanceThreshold;
    public double displacementScoreThreshold;
    public boolean displacementIsComparePoiId;
    public boolean displacementIsTrueEitherPoiEmpty;
    public boolean displacementIsCompareOrgPoiId;
    public boolean displacementIsTrueEitherOrgPoiEmpty;
    public boolean displacementIsCompareBuildingId;
    public boolean displacementSimilarIsUsedModel;
    public double poiWeightThreshold;

    public boolean isOpenBabel;
    static {
        Paladin.record(-291273474167148130L);
    }

    public static DisplacementRecognitionConfig getInstance(Context context) {
        //for robust hotfix hook
        if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e3c3a9e84d7f8b6d52bc1224fcc47a21", 4611686018427387904L)) {
            return (DisplacementRecognitionConfig) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "e3c3a9e84d7f8b6d52bc1224fcc47a21");
        }
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two racing threads from each building one.
        if (instance == null) {
            synchronized (DisplacementRecognitionConfig.class) {
                if (instance == null) {
                    instance = new DisplacementRecognitionConfig(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * Each default here matches the fallback that parseFromJson passes to optX, so a stored config
     * that lacks a key yields the same value as having no stored config at all.
     */
    public DisplacementRecognitionConfig(Context context) {
        placeholderString = "";
        levels = "";
        bizKeys = "";
        granularityList = "";
        strategyList = "";
        planList = "";
        selectedWifiCount = 15;
        poiDistanceThreshold = 30;
        aoiDistanceThreshold = 1000;
        isComparePoiInfo = true;
        isCompareAoiInfo = false;
        displacementDistanceThreshold = 100;
        displacementTimeThreshold = 3600;
        displacementSmallDistanceThreshold = 100;
        displacementScoreThreshold = 0.85;
        displacementIsComparePoiId = true;
        displacementIsTrueEitherPoiEmpty = true;
        displacementIsCompareOrgPoiId = true;
        displacementIsTrueEitherOrgPoiEmpty= true;
        displacementIsCompareBuildingId = false;
        displacementSimilarIsUsedModel = true;
        poiWeightThreshold = 0.85;
        isOpenBabel = true;
        // With a null context or application context, nothing is loaded and the defaults above
        // stay in force.
        if (context != null && context.getApplicationContext() != null) {
            SharedPreferences prefs = LocatePreferences.getPreferences(context.getApplicationContext());
            if (prefs != null) {
                loadFromPreferences(prefs);
            }
        }
    }

    private void loadFromPreferences(SharedPreferences prefs) {
        configJson = prefs.getString("displacement_recognition_config", "");
        // No stored config: the defaults are kept.
        if ("".equals(configJson)) {
            return;
        }

        JSONObject jsonConfig;
        try {
            jsonConfig = new JSONObject(configJson);
        } catch (JSONException e) {
            // Malformed JSON is logged and the defaults are kept, although configJson still holds
            // the unparsable text.
            LogUtils2.log(TAG + "fast location new json exception", 3);
            return;
        }

        parseFromJson(jsonConfig);
    }

    /**
     * Synchronized on the instance, like getGranularity and getStrategy, so a lookup never sees
     * bizKeys from one config paired with lists from another. Every field is reassigned, so a key
     * missing from a new JSON resets that field to its default rather than keeping the earlier
     * value.
     */
    private synchronized void parseFromJson(JSONObject jsonConfig) {
        if (jsonConfig == null) {
            return;
        }

        String jsonPlaceholder = jsonConfig.optString("levels", placeholderString);
        // Only leading and trailing whitespace of the whole list is removed; spaces next to inner
        // commas stay part of the entries.
        levels = jsonPlaceholder.trim();

        jsonPlaceholder = jsonConfig.optString("bizkeys", placeholderString);
        bizKeys = jsonPlaceholder.trim();

        jsonPlaceholder = jsonConfig.optString("granularity_list", placeholderString);
        granularityList = jsonPlaceholder.trim();

        jsonPlaceholder = jsonConfig.optString("strategy_list", placeholderString);
        strategyList = jsonPlaceholder.trim();

        jsonPlaceholder = jsonConfig.optString("plan_list", placeholderString);
        planList = jsonPlaceholder.trim();

        selectedWifiCount = jsonConfig.optInt("selected_wifi_cnt", 15);

        isOpenBabel = jsonConfig.optBoolean("is_open_babel", true);

        poiDistanceThreshold = jsonConfig.optInt("poi_distance_threshold", 30);

        aoiDistanceThreshold = jsonConfig.optInt("aoi_distance_threshold", 1000);

        displacementDistanceThreshold = jsonConfig.optInt("displacement_distance_threshold", 100);

        displacementTimeThreshold = jsonConfig.optInt("displacement_time_threshold", 3600);

        displacementSmallDistanceThreshold = jsonConfig.optInt("displacement_small_distance_threshold", 100);

        displacementScoreThreshold = jsonConfig.optDouble("displacement_score_threshold", 0.85);

        poiWeightThreshold = jsonConfig.optDouble("poi_weight_threshold", 0.85);

        displacementIsComparePoiId = jsonConfig.optBoolean("displacement_is_compare_poi_id", true);

        displacementIsTrueEitherPoiEmpty = jsonConfig.optBoolean("displacement_is_true_either_poi_empty", true);

        displacementIsCompareOrgPoiId = jsonConfig.optBoolean("displacement_is_compare_org_poi_id", true);

        displacementIsTrueEitherOrgPoiEmpty = jsonConfig.optBoolean("displacement_is_true_either_org_poi_empty", true);

        displacementIsCompareBuildingId = jsonConfig.optBoolean("displacement_is_compare_buildingid", false);

        displacementSimilarIsUsedModel = jsonConfig.optBoolean("displacement_similar_is_used_model", true);

        isComparePoiInfo = jsonConfig.optBoolean("is_compare_poi_info", true);

        isCompareAoiInfo = jsonConfig.optBoolean("is_compare_aoi_info", false);
    }

    /**
     * Exact-entry membership test: wrapping both the list and the key in commas stops partial
     * matches. For bizKeys "ab,c", the list becomes ",ab,c,"; key "a" searches for ",a," and gets
     * false, while key "c" gets true. An empty list always gives false.
     */
    private boolean isInBizKeys(String bizKey) {
        if(PatchProxy.isSupport(new Object[]{bizKey}, this, changeQuickRedirect, false, "b75047f02c0e3f80cac8589394c2bc65", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{bizKey}, this, changeQuickRedirect, false, "b75047f02c0e3f80cac8589394c2bc65");
        }
        if (TextUtils.isEmpty(bizKeys)) {
            return false;
        }
        String paddedKeyList = "," + bizKeys + ",";
        return paddedKeyList.contains("," + bizKey + ",");
    }

    public int getSelectedWifiCount() {
        return selectedWifiCount;
    }

    /**
     * Returns 2 for an unlisted key. Example: bizKeys "a,b" and granularityList "1,3" give index 1
     * for "b", so the result is 3. With a single key such as bizKeys "a", the whole
     * granularityList is parsed instead.
     */
    public synchronized int getGranularity(String bizKey) {
        if (!isInBizKeys(bizKey)) {
            return 2;
        }
        if(bizKeys.contains(",")) {
            String[] bizKeysList = bizKeys.split(",");
            if (bizKeysList == null || bizKeysList.length <= 0) {
                return 2;
            }

            int index = -1;
            for (int i = 0; i < bizKeysList.length; i++) {
                if (bizKey.equals(bizKeysList[i])) {
                    index = i;
                    break;
                }
            }
            if(granularityList.contains(",")) {
                String[] granularityListInt = granularityList.split(",");
                if (granularityListInt == null || granularityListInt.length <= 0) {
                    return 2;
                }
                // The lengths must match so that the index found in bizKeysList addresses the
                // paired granularity entry; any mismatch returns the default 2.
                if (bizKeysList.length != granularityListInt.length) {
                    return 2;
                }
                // An entry that cannot be parsed here is given fallback 0, not the 2 used on the
                // other paths.
                return NumberUtils.parseInt(granularityListInt[index], 0);
            }
            return 2;
        }
        else {
            // A single listed key means granularityList holds just that key's value; 2 is passed
            // as the parse fallback.
            return NumberUtils.parseInt(granularityList, 2);
        }
    }

    /**
     * A null object leaves the current values untouched. Otherwise the in-memory values change at
     * once, but the text is only queued in the editor; the caller must commit or apply it for it
     * to survive a restart.
     */
    public void save(JSONObject jsonObject, SharedPreferences.Editor edit) {
        if (jsonObject == null) {
            return;
        }
        configJson = jsonObject.toString();
        parseFromJson(jsonObject);
        edit.putString("displacement_recognition_config", configJson);
    }

    public int getPoiDistanceThreshold() {
        return poiDistanceThreshold;
    }

    /**
     * Works the same way as getGranularity, with default 1. Example: bizKeys "a,b" and
     * strategyList "2,5" give 5 for "b". A mismatched list length or a list without commas gives
     * 1, and an unparsable entry at a valid index gives 0.
     */
    public synchronized int getStrategy(String bizKey) {
        if (!isInBizKeys(bizKey)) {
            return 1;
        }
        if(bizKeys.contains(",")) {
            String[] bizKeysList = bizKeys.split(",");
            if (bizKeysList == null || bizKeysList.length <= 0) {
                return 1;
            }

            int index = -1;
            for (int i = 0; i < bizKeysList.length; i++) {
                if (bizKey.equals(bizKeysList[i])) {
                    index = i;
                    break;
                }
            }

            if(strategyList.contains(",")) {
                String[] granularityListInt = strategyList.split(",");
                if (granularityListInt == null || granularityListInt.length <= 0) {
                    return 1;
                }
                if (bizKeysList.length != granularityListInt.length) {
                    return 1;
                }
                return NumberUtils.parseInt(granularityListInt[index], 0);
            }
            return 1;
        }
        else {
            // A single listed key takes the whole strategyList as its value, with 1 as the parse
            // fallback.
            return NumberUtils.parseInt(strategyList, 1);
        }
    }

    public int getAoiDistanceThreshold() {
        return aoiDistanceThreshold;
    }

    public boolean isBabelEnabled() {
        return isOpenBabel;
    }

    public double getPoiWeightThreshold() {
        return poiWeightThreshold;
    }

    public boolean isComparePoiInfo() {
        return isComparePoiInfo;
    }

    public boolean isCompareAoiInfo() {
        return isCompareAoiInfo;
    }
}
