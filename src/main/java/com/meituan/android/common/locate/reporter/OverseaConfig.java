/*
 * Holds the overseas location settings as one shared instance, loaded once from the
 * "oversea_config" JSON string in the locate preferences and refreshed in place by saveConfig. The
 * constructor fills priorityMap with default source priorities and then parses the stored JSON.
 * Parsing overwrites only the fields whose keys are present, so absent keys keep their current
 * values, and parsePriorities then rebuilds priorityMap. Callers read flags through the getters
 * and rank location sources through getPriority. The fields are public and unsynchronized, and
 * saveConfig changes them on the live instance.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.strategy.DeliverIntervalStrategy;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OverseaConfig {

    public String overseaConfigJson = "";
    public boolean useGps = true;
    public boolean useGsm = true;
    public boolean useNlp = true;
    public boolean useGears = true;
    public boolean useGearsAsDefault = false;
    public boolean openRaptorData = true;
    public boolean openRaptorGearsSource = true;
    public boolean nlpLocatorTriggerSelector = false;
    public boolean nlpLocatorTriggerCollector = false;
    public long firstGearsDelayTime = -1;
    public boolean reGeoUseV3 = true;
    public boolean gearsLocatorAddReGeo = false;
    /**
     * Null means no value was configured, and getGearsControlTime then derives one on each call.
     */
    public Long gearsControlTime = null;

    //关于 wifi 权重定制参数
    public boolean useWifi = true;
    public boolean useCell = true;

    public boolean openGearsControl = false;

    /**
     * Robust patch hook: when a patch supports a method, PatchProxy dispatches the call to it and
     * the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1179294575080457433L);
    }

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile OverseaConfig instance = null;

    public static OverseaConfig getInstance(Context context) {

        Object[] objects = {context};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "f748ea2bdc344050b9cd998a3e862f09", 4611686018427387904L)) {
            return (OverseaConfig) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "f748ea2bdc344050b9cd998a3e862f09");
        }

        // Double-checked locking builds the instance once, so the context matters only on the
        // first call and later calls ignore it.
        if (instance == null) {
            synchronized (OverseaConfig.class) {
                if (instance == null) {
                    instance = new OverseaConfig(context);
                }
            }
        }
        return instance;
    }

    public static final String FUSED = "fused";
    public static final String GEARS = "gears";
    public static final String NETWORK = "network";
    public static final String MARS = "mars";

    //type 1,2,3,4
    private static final int PRIORITY_DEFAULT_MARS = 4;
    private static final int PRIORITY_DEFAULT_GMS = 2;
    private static final int PRIORITY_DEFAULT_NLP = 1;
    private static final int PRIORITY_DEFAULT_GEARS = 3;

    /**
     * Keys are the source name constants; gms priority is stored under FUSED and nlp priority
     * under NETWORK.
     */
    public final Map<String, Integer> priorityMap = new HashMap<>();
    public int priorityMars = PRIORITY_DEFAULT_MARS;
    public int priorityGms = PRIORITY_DEFAULT_GMS;
    public int priorityNlp = PRIORITY_DEFAULT_NLP;
    public int priorityGears = PRIORITY_DEFAULT_GEARS;

    public OverseaConfig(Context context) {
        // Runs before the preferences are read, so the map holds the default priorities even when
        // preferences are missing, empty or invalid.
        resetPriorities();
        if (context != null && context.getApplicationContext() != null) {
            SharedPreferences sp = LocatePreferences.getPreferences(context.getApplicationContext());
            if (sp != null) {
                initOverseaConfig(sp);
            }
        }
    }

    private void initOverseaConfig(SharedPreferences sp) {
        overseaConfigJson = sp.getString("oversea_config", "");
        // An empty stored string means nothing was ever saved, so every field keeps its default.
        if ("".equals(overseaConfigJson)) {
            return;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(overseaConfigJson);
        } catch (JSONException e) {
            // Invalid JSON leaves the defaults in place, though overseaConfigJson still holds the
            // unparsable text.
            LogUtils2.log("initOverseaConfig json exception", 3);
            return;
        }

        parseOverseaConfig(jsonObject);

    }

    private void parseOverseaConfig(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Fields are set one by one, so an exception partway leaves the earlier fields updated and
        // the later ones, including priorities, unchanged.
        try {
            // The has() check keeps the current value when a key is absent; a key that is present
            // but not readable as a boolean resets the field to the optBoolean fallback.
            if (jsonObject.has("oversea_config_use_gps")) {
                useGps = jsonObject.optBoolean("oversea_config_use_gps", true);
            }
            if (jsonObject.has("oversea_config_use_gsm")) {
                useGsm = jsonObject.optBoolean("oversea_config_use_gsm", true);
            }
            if (jsonObject.has("oversea_config_use_nlp")) {
                useNlp = jsonObject.optBoolean("oversea_config_use_nlp", true);
            }
            if (jsonObject.has("oversea_config_use_gears")) {
                useGears = jsonObject.optBoolean("oversea_config_use_gears", true);
            }
            if (jsonObject.has("oversea_config_use_gears_as_default")) {
                useGearsAsDefault = jsonObject.optBoolean("oversea_config_use_gears_as_default", false);
            }
            if (jsonObject.has("open_raptor_data")) {
                openRaptorData = jsonObject.optBoolean("open_raptor_data", true);
            }
            if (jsonObject.has("open_raptor_gears_source")) {
                openRaptorGearsSource = jsonObject.optBoolean("open_raptor_gears_source", true);
            }
            if (jsonObject.has("gears_control_time")) {
                // The fallback applies only when the value is not numeric; for example, a min
                // interval of 20000 gives 14000, while 10000 gives 4000, which is clamped up to
                // 6000.
                gearsControlTime = jsonObject.optLong("gears_control_time",
                        Math.max(DeliverIntervalStrategy.getInstance().getMinInterval() - 6000L, 6000L));
                LogUtils2.log("OverseaConfig parseOverseaConfig gearsControlTime: " + gearsControlTime);
            }
            if (jsonObject.has("nlp_locator_trigger_selector")) {
                nlpLocatorTriggerSelector = jsonObject.optBoolean("nlp_locator_trigger_selector", false);
            }
            if (jsonObject.has("nlp_locator_trigger_collector")) {
                nlpLocatorTriggerCollector = jsonObject.optBoolean("nlp_locator_trigger_collector", false);
            }

            if (jsonObject.has("first_gears_delay_time")) {
                // -1 is the default and is also what a non-numeric value produces.
                firstGearsDelayTime = jsonObject.optLong("first_gears_delay_time", -1);
            }

            if (jsonObject.has("re_geo_use_v3")) {
                reGeoUseV3 = jsonObject.optBoolean("re_geo_use_v3", true);
            }

            if (jsonObject.has("gears_locator_add_re_geo")) {
                gearsLocatorAddReGeo = jsonObject.optBoolean("gears_locator_add_re_geo", false);
            }

            if (jsonObject.has("oversea_config_gears_use_wifi")) {
                useWifi = jsonObject.optBoolean("oversea_config_gears_use_wifi", true);
            }

            if (jsonObject.has("oversea_config_gears_use_cell")) {
                useCell = jsonObject.optBoolean("oversea_config_gears_use_cell", true);
            }

            if (jsonObject.has("open_gears_control")) {
                openGearsControl = jsonObject.optBoolean("open_gears_control", false);
            }


            parsePriorities(jsonObject);
        } catch (Exception e) {
            LogUtils2.log("parse oversea config exception:" + e.getMessage(), 3);
        }
    }

    private void parsePriorities(JSONObject jsonObject) {
        // The map is cleared and refilled, but the priority fields keep their earlier values for
        // keys this JSON lacks, so a later save without a key keeps the previous priority.
        priorityMap.clear();
        if (jsonObject.has("location_compare_priority_mars")) {
            priorityMars = jsonObject.optInt("location_compare_priority_mars", PRIORITY_DEFAULT_MARS);
        }
        if (jsonObject.has("location_compare_priority_gms")) {
            priorityGms = jsonObject.optInt("location_compare_priority_gms", PRIORITY_DEFAULT_GMS);
        }
        if (jsonObject.has("location_compare_priority_nlp")) {
            priorityNlp = jsonObject.optInt("location_compare_priority_nlp", PRIORITY_DEFAULT_NLP);
        }
        if (jsonObject.has("location_compare_priority_gears")) {
            priorityGears = jsonObject.optInt("location_compare_priority_gears", PRIORITY_DEFAULT_GEARS);
        }
        // With defaults the map becomes mars 4, fused 2, network 1, gears 3.
        priorityMap.put(MARS, priorityMars);
        priorityMap.put(FUSED, priorityGms);
        priorityMap.put(NETWORK, priorityNlp);
        priorityMap.put(GEARS, priorityGears);
    }

    private void resetPriorities() {
        Object[] objects = new Object[0];
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "66738b5f27f69f4397404d451becb94f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "66738b5f27f69f4397404d451becb94f");
            return;
        }

        // Copies the current field values; when called from the constructor these are still the
        // defaults.
        priorityMap.clear();
        priorityMap.put(MARS, priorityMars);
        priorityMap.put(FUSED, priorityGms);
        priorityMap.put(NETWORK, priorityNlp);
        priorityMap.put(GEARS, priorityGears);
    }

    public int getPriority(String source) {

        Object[] objects = {source};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "824df59e7312e28ab4857d96a46db60f", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "824df59e7312e28ab4857d96a46db60f");
        }

        // containsKey avoids unboxing a null from get, which would throw; an unknown or null
        // source yields Integer.MIN_VALUE.
        if (priorityMap.containsKey(source)) {
            return priorityMap.get(source);
        } else {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Only puts the string into the editor; the caller must commit or apply it. A null object
     * leaves both the stored and the in-memory state untouched.
     */
    public void saveConfig(JSONObject jsonObject, SharedPreferences.Editor editor) {
        if (jsonObject == null) {
            return;
        }
        // The string is stored before parsing, so it is persisted even if parsing later fails
        // partway.
        overseaConfigJson = jsonObject.toString();
        editor.putString("oversea_config", overseaConfigJson);
        parseOverseaConfig(jsonObject);
    }

    public boolean isUsingGsm() {
        // Logs at level 3 on every call, as do the next three getters.
        LogUtils2.log("OverseaConfig isUsingGSM: " + useGsm, 3);
        return useGsm;
    }

    public boolean isUsingNlp() {
        LogUtils2.log("OverseaConfig isUsingNLP: " + useNlp, 3);
        return useNlp;
    }

    public boolean isUsingGears() {
        LogUtils2.log("OverseaConfig isUsingGears: " + useGears, 3);
        return useGears;
    }

    public boolean isUsingGearsAsDefault() {
        LogUtils2.log("OverseaConfig isUsingGearsAsDefault: " + useGearsAsDefault, 3);
        return useGearsAsDefault;
    }

    public boolean isUseGps() {
        return useGps;
    }

    public boolean isNlpLocatorTriggerSelector() {
        return nlpLocatorTriggerSelector;
    }

    public boolean isNlpLocatorTriggerCollector() {
        return nlpLocatorTriggerCollector;
    }

    public long getFirstGearsDelayTime() {
        return firstGearsDelayTime;
    }

    public boolean isReGeoUseV3() {
        return reGeoUseV3;
    }

    public boolean isGearsLocatorAddReGeo() {
        return gearsLocatorAddReGeo;
    }

    public long getGearsControlTime() {
        // When unset, the fallback is recomputed on each call from the current
        // DeliverIntervalStrategy min interval, so it follows changes to that interval; an
        // explicit value is returned as stored.
        return gearsControlTime == null ?
                Math.max(DeliverIntervalStrategy.getInstance().getMinInterval() - 6000L, 6000L) : this.gearsControlTime;
    }

    public boolean isUseWifi() {
        return useWifi;
    }

    public boolean isUseCell() {
        return useCell;
    }

    public boolean isOpenRaptorGearsSource() {
        return openRaptorGearsSource;
    }

    public boolean isOpenGearsControl() {
        return openGearsControl;
    }
}
