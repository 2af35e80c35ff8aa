/*
 * Supplies locate request timings plus optional per-business overrides: cache valid time, auto
 * cache time, timeout, GPS wait time, auto timeout, and a scene. They are read once from the
 * "locateOption" entry of the "location_horn_config" preferences when the singleton is built.
 * parseConfig sets the global values, then parses the "bizConfig" object into BizOption entries in
 * bizOptionMap, keyed by business name. The getters that take a business use that entry if present
 * and fall back to the global value, or to -1 for the scene. Each method first lets PatchProxy
 * divert the call when changeQuickRedirect claims it.
 */
package com.sankuai.meituan.location.core.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.storage.LocationStorage;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class LocateRequestConfig {
    static {
        Paladin.record(-3500892161413015521L);
    }

    public static final String TAG = LocateRequestConfig.class.getSimpleName() + " ";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile supports the double-checked locking in getInstance, as in the other config
     * singleton.
     */
    public static volatile LocateRequestConfig instance;
    public static final int LOCATE_SCENE_DEFAULT = -1;
    public static final String CACHE_VALID_TIME = "cvt";
    /**
     * The initial values equal CACHE_VALID_TIME_DEFAULT (30000) and AUTO_CACHE_TIME_DEFAULT
     * (1000), which parseConfig falls back to.
     */
    public int cacheValidTime = 30000;
    public static final String AUTO_CACHE_TIME = "act";
    public int autoCacheTime = 1000;
    public static final String TIME_OUT = "to";
    public static final int TIME_OUT_DEFAULT = 60000;
    public int timeout = TIME_OUT_DEFAULT;
    public static final String GPS_WAIT_TIME = "gwt";
    public static final int GPS_WAIT_TIME_DEFAULT = -1;
    public int gpsWaitTime = GPS_WAIT_TIME_DEFAULT;
    public static final String AUTO_TIME_OUT = "ato";
    public static final int AUTO_TIME_OUT_DEFAULT = 6000;
    public int autoTimeout = AUTO_TIME_OUT_DEFAULT;
    /**
     * Maps each business name to its overrides. Several names can share one BizOption instance.
     * parseConfig only adds or overwrites entries and never removes them.
     */
    public final ConcurrentHashMap<String, BizOption> bizOptionMap = new ConcurrentHashMap<>();
    public static final String LOCATE_REQUEST_CONFIG = "locateOption";
    public static final String BUSINESS_CONFIG = "bizConfig";
    public static final int AUTO_CACHE_TIME_DEFAULT = 1 * 1000;
    public static final int CACHE_VALID_TIME_DEFAULT = 30 * 1000;

    public static LocateRequestConfig getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true,
                "dceb4b2fdca93de5a74855aef6439516", 4611686018427387904L)) {
            return (LocateRequestConfig) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true,
                    "dceb4b2fdca93de5a74855aef6439516");
        }
        if (instance == null) {
            synchronized (LocateRequestConfig.class) {
                if (instance == null) {
                    instance = new LocateRequestConfig();
                }
            }
        }
        return instance;
    }

    /**
     * With no preferences, or nothing stored under LOCATE_REQUEST_CONFIG, all globals keep their
     * initial values and bizOptionMap stays empty.
     */
    public LocateRequestConfig() {
        SharedPreferences sp =
                LocationStorage.getSharedPreferences("location_horn_config");
        if (sp != null) {
            initConfig(sp);
        }
    }

    private void parseConfig(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false,
                "8e60079429538aa0a9b6df8ae1e65b49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false,
                    "8e60079429538aa0a9b6df8ae1e65b49");
            return;
        }
        if (json == null) {
            return;
        }
        // A key missing from the JSON resets its global to the default rather than keeping the
        // previous value.
        cacheValidTime = json.optInt(CACHE_VALID_TIME, CACHE_VALID_TIME_DEFAULT);
        autoCacheTime = json.optInt(AUTO_CACHE_TIME, AUTO_CACHE_TIME_DEFAULT);
        timeout = json.optInt(TIME_OUT, TIME_OUT_DEFAULT);
        gpsWaitTime = json.optInt(GPS_WAIT_TIME, GPS_WAIT_TIME_DEFAULT);
        autoTimeout = json.optInt(AUTO_TIME_OUT, AUTO_TIME_OUT_DEFAULT);
        // The business section is read as text and parsed again as its own JSONObject. If it is
        // empty, the globals are already set and only the map is skipped.
        String bizConfig = json.optString(BUSINESS_CONFIG, "");
        if (TextUtils.isEmpty(bizConfig)) {
            return;
        }
        try {
            JSONObject bizConfigJsonObj = new JSONObject(bizConfig);
            Iterator<String> keys = bizConfigJsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A failure for one key is logged and reported, and the loop moves on, so one bad
                // entry does not block the rest.
                try {
                    BizOption bizOption = parseBizOption(bizConfigJsonObj.optString(key, ""));
                    if (bizOption != null) {
                        // A key names one or more businesses separated by commas, without
                        // trimming. For example, key "a,b" with value {"to":5000} maps both "a"
                        // and "b" to one BizOption: timeout 5000, cache valid time 30000, and gwt
                        // and sc both -1. If a name appears under several keys, the last one
                        // iterated wins.
                        for (String business : key.split(",")) {
                            bizOptionMap.put(business, bizOption);
                        }
                    }
                } catch (Throwable e) {
                    LocateLog.d("LocateRequestConfig::parseBizConfig key=" + key + ", e="
                            + e.getLocalizedMessage());
                    LocateLog.reportException(getClass().getName(), e);
                }
            }
        } catch (Throwable e) {
            LocateLog.d("LocateRequestConfig::parseBizConfig e=" + e.getLocalizedMessage());
            LocateLog.reportException(getClass().getName(), e);
        }
    }

    private void initConfig(SharedPreferences sp) {
        if (PatchProxy.isSupport(new Object[]{sp}, this, changeQuickRedirect, false,
                "0987ff5f643708401fde109def047162", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sp}, this, changeQuickRedirect, false,
                    "0987ff5f643708401fde109def047162");
            return;
        }
        // An empty or missing string leaves every initial value in place.
        String strJson = sp.getString(LOCATE_REQUEST_CONFIG, "");
        if (TextUtils.isEmpty(strJson)) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(strJson);
        } catch (Throwable e) {
            LocateLog.d(TAG + "locateOption new json exception");
            LocateLog.reportException(getClass().getName(), e);
            return;
        }
        parseConfig(json);
    }

    /**
     * business must be non-null, since ConcurrentHashMap.containsKey throws NullPointerException
     * for a null key. The same holds for getTimeout, getGpsWaitTime and getLocateScene.
     */
    public int getCacheValidTime(String business) {
        if (PatchProxy.isSupport(new Object[]{business}, this, changeQuickRedirect, false,
                "006a0a14b0e9c523eb14a7e37be79fd6", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{business}, this, changeQuickRedirect, false,
                    "006a0a14b0e9c523eb14a7e37be79fd6");
        }
        if (bizOptionMap.containsKey(business)) {
            BizOption bizOption = bizOptionMap.get(business);
            // The entry's own field wins even when its JSON lacked "cvt". In that case it holds
            // BizOption's default 30000, not the global value.
            return bizOption != null ? bizOption.cacheValidTime : cacheValidTime;
        }
        return cacheValidTime;
    }

    public int getAutoCacheTime() {
        return autoCacheTime;
    }

    public int getTimeout(String business) {
        if (PatchProxy.isSupport(new Object[]{business}, this, changeQuickRedirect, false,
                "6ad50727d0de34bb4e0c91e8cbd16a81", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{business}, this, changeQuickRedirect, false,
                    "6ad50727d0de34bb4e0c91e8cbd16a81");
        }
        // Suppose the global timeout is 10000 and a business entry is {"cvt":5000}. The entry has
        // no "to", so its timeout stays 60000, and that is returned instead of 10000.
        if (bizOptionMap.containsKey(business)) {
            BizOption bizOption = bizOptionMap.get(business);
            return bizOption != null ? bizOption.timeout : timeout;
        }
        return timeout;
    }

    public int getGpsWaitTime(String business) {
        if (PatchProxy.isSupport(new Object[]{business}, this, changeQuickRedirect, false,
                "87b7fa962caf30461c6e55238abcda2f", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{business}, this, changeQuickRedirect, false,
                    "87b7fa962caf30461c6e55238abcda2f");
        }
        if (bizOptionMap.containsKey(business)) {
            BizOption bizOption = bizOptionMap.get(business);
            return bizOption != null ? bizOption.gpsWaitTime : gpsWaitTime;
        }
        return gpsWaitTime;
    }

    /**
     * Scene has no global value; -1 (the value of LOCATE_SCENE_DEFAULT) is returned when there is
     * no entry or the entry had no "sc".
     */
    public int getLocateScene(String business) {
        if (PatchProxy.isSupport(new Object[]{business}, this, changeQuickRedirect, false,
                "70a7ae35701b048bede9a69516edb807", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{business}, this, changeQuickRedirect, false,
                    "70a7ae35701b048bede9a69516edb807");
        }
        if (bizOptionMap.containsKey(business)) {
            BizOption bizOption = bizOptionMap.get(business);
            return bizOption != null ? bizOption.scene : -1;
        } else {
            return -1;
        }
    }

    public int getAutoTimeout() {
        return autoTimeout;
    }

    /**
     * Empty content returns null, which parseConfig skips. Content that is not valid JSON is
     * logged, yet a BizOption with all defaults is still returned and stored. So a business whose
     * entry is {"broken" gets timeout 60000 even if the global timeout is 10000.
     */
    private BizOption parseBizOption(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false,
                "fa350f27b4fc5ed51e52ee90cdbbfb18", 4611686018427387904L)) {
            return (BizOption) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false,
                    "fa350f27b4fc5ed51e52ee90cdbbfb18");
        } else if (TextUtils.isEmpty(content)) {
            return null;
        } else {
            BizOption bizOption = new BizOption();
            try {
                JSONObject jsonObject = new JSONObject(content);
                // Only keys that are present overwrite a field. The rest keep BizOption's
                // defaults; the current global values are not used.
                if (jsonObject.has("cvt")) {
                    bizOption.cacheValidTime = jsonObject.optInt("cvt", CACHE_VALID_TIME_DEFAULT);
                }

                if (jsonObject.has("gwt")) {
                    bizOption.gpsWaitTime = jsonObject.optInt("gwt", -1);
                }

                if (jsonObject.has("to")) {
                    bizOption.timeout = jsonObject.optInt("to", TIME_OUT_DEFAULT);
                }

                if (jsonObject.has("sc")) {
                    bizOption.scene = jsonObject.optInt("sc", -1);
                }
            } catch (Throwable e) {
                LocateLog.d("LocateRequestConfig::parseBizOption exception=" + e.getLocalizedMessage());
                LocateLog.reportException(getClass().getName(), e);
            }

            return bizOption;
        }
    }

    /**
     * Per-business overrides built by parseBizOption. The field defaults equal the outer class
     * defaults, and the key constants repeat the literals that parseBizOption uses. The private
     * constructor means instances come only from parseBizOption.
     */
    private static class BizOption {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cacheValidTime = 30000;
        public int gpsWaitTime = -1;
        public int timeout = 60000;
        public int scene = -1;
        public static final String CACHE_VALID_TIME = "cvt";
        public static final String GPS_WAIT_TIME = "gwt";
        public static final String TIME_OUT = "to";
        public static final String LOCATE_SCENE = "sc";

        private BizOption() {
        }
    }

}
