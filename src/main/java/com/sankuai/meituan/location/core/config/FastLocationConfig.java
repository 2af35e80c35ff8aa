/*
 * Holds the switches and thresholds for fast location. They are first loaded from the
 * "fastLocation" entry of the "location_horn_config" preferences when the singleton is built. A
 * caller can replace them later by handing a JSONObject to parseManagerConfig(json, editor). Both
 * paths end in the private parseManagerConfig, which sets every field from its key or from its
 * default, so a key missing from the newest JSON resets that field instead of keeping an older
 * value. Each method first asks PatchProxy whether changeQuickRedirect takes the call; if so, it
 * returns the dispatched result and skips its own body.
 */
package com.sankuai.meituan.location.core.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.storage.LocationStorage;

import org.json.JSONObject;

public class FastLocationConfig {
    static {
        Paladin.record(-2788135712564925085L);
    }

    /**
     * The trailing space lets log text be appended directly, giving for example
     * "FastLocationConfig fast location new json exception".
     */
    public static final String TAG = FastLocationConfig.class.getSimpleName() + " ";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile is needed for the double-checked locking in getInstance, so that a thread seeing a
     * non-null reference also sees the fields the constructor loaded.
     */
    public static volatile FastLocationConfig instance;

    public static FastLocationConfig getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d9af938eb85ea2842810574e110f785b",
                4611686018427387904L)) {
            return (FastLocationConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "d9af938eb85ea2842810574e110f785b");
        }
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from building two instances.
        if (instance == null) {
            synchronized (FastLocationConfig.class) {
                if (instance == null) {
                    instance = new FastLocationConfig();
                }
            }
        }
        return instance;
    }

    /**
     * If LocationStorage returns no preferences, or nothing is stored under FAST_LOCATION_CONFIG,
     * every field keeps its declared default.
     */
    public FastLocationConfig() {
        SharedPreferences sp =
                LocationStorage.getSharedPreferences("location_horn_config");
        if (sp != null) {
            initManagerConfig(sp);
        }
    }

    public static final String FAST_LOCATION_CONFIG = "fastLocation";
    /**
     * Holds the last JSON text loaded or received; a stored string that fails to parse still stays
     * here.
     */
    public String mStrJson = "";
    public static final String MANAGER_LEVEL = "level";
    public final int MANAGER_LEVEL_DEFAULT = 0;
    /**
     * mLevel and mPrivacyToken are read only by isCloseFastLocation.
     */
    public int mLevel = MANAGER_LEVEL_DEFAULT;
    public static final String MANAGER_KEY = "tokens";
    public final String MANAGER_KEY_DEFAULT = "";
    public String mPrivacyToken = MANAGER_KEY_DEFAULT;
    public static final String FAST_DOT_ADVANCE_TIME = "fastDotAdvanceTime";
    public static final long FAST_DOT_ADVANCE_TIME_DEFAULT = 10;
    public long fastDotAdvanceTime = FAST_DOT_ADVANCE_TIME_DEFAULT;
    public static final String IS_OPEN_BABEL = "openBabel";
    public static final boolean IS_OPEN_BABEL_DEFAULT = true;
    public boolean isOpenBabel = IS_OPEN_BABEL_DEFAULT;
    public static final String LOCATION_MAX_ACCURACY = "locMaxAccuracy";
    /**
     * 20 * 1000 gives a default of 20000.
     */
    public static final int LOCATION_MAX_ACCURACY_DEFAULT = 20 * 1000;
    public int locationMaxAccuracy = LOCATION_MAX_ACCURACY_DEFAULT;
    public static final String IS_EDIT = "isEdit";
    public static final boolean IS_EDIT_DEFAULT = false;
    public boolean isEdit = IS_EDIT_DEFAULT;
    public static final String IS_ADVANCE_GET_CACHE = "advanceGetCache";
    public static final boolean IS_ADVANCE_GET_CACHE_DEFAULT = false;
    public boolean isAdvanceGetCache = IS_ADVANCE_GET_CACHE_DEFAULT;
    public static final String IS_MASTER_GET_CACHE = "masterGetCache";
    public static final boolean IS_MASTER_GET_CACHE_DEFAULT = false;
    public boolean isMasterGetCache = IS_MASTER_GET_CACHE_DEFAULT;
    public static final String ALLOW_GPS_AGE_THR = "gpsAgeThr";
    public static final int ALLOW_GPS_AGE_THR_DEFAULT = 60;
    public int mAllowGpsAge = ALLOW_GPS_AGE_THR_DEFAULT;
    public static final String ALLOW_GEARS_AGE_THR = "postAgeThr";
    /**
     * 2 * 60 gives a default of 120.
     */
    public static final int ALLOW_GEARS_AGE_THR_DEFAULT = 2 * 60;
    public int mAllowGearsAge = ALLOW_GEARS_AGE_THR_DEFAULT;
    public static final String ALLOW_NLP_ACC_THR = "nlpAccThr";
    public static final int ALLOW_NLP_ACC_THR_DEFAULT = 100;
    public int mAllowNlpAcc = ALLOW_NLP_ACC_THR_DEFAULT;
    public static final String ALLOW_GPS_ACC_THR = "gpsAccThr";
    public static final int ALLOW_GPS_ACC_THR_DEFAULT = 50;
    public int mAllowGpsAcc = ALLOW_GPS_ACC_THR_DEFAULT;
    public static final String ALLOW_GEARS_ACC_THR = "postAccThr";
    public static final int ALLOW_GEARS_ACC_THR_DEFAULT = 300;
    public int mAllowGearsAcc = ALLOW_GEARS_ACC_THR_DEFAULT;
    public static final String IS_OPEN_FAST_GEARS = "openFastPost";
    public static final boolean IS_OPEN_FAST_GEARS_DEFAULT = true;
    public boolean isOpenFastGears = IS_OPEN_FAST_GEARS_DEFAULT;
    
    /**
     * A null json returns before anything changes, leaving the fields, mStrJson and the editor
     * untouched. Otherwise editor must be non-null, or putString throws NullPointerException after
     * the fields are already applied. The value is only put into the editor; committing or
     * applying it is left to the caller.
     */
    public void parseManagerConfig(JSONObject json, SharedPreferences.Editor editor) {
        if (PatchProxy.isSupport(new Object[]{json, editor}, this, changeQuickRedirect, false,
                "fc10bf5f0434c90363c48347e7e5dd98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{json, editor}, this, changeQuickRedirect, false,
                    "fc10bf5f0434c90363c48347e7e5dd98");
            return;
        }
        if (json == null) {
            return;
        }
        mStrJson = json.toString();
        // Fields are applied before the text is handed to the editor, so the in-memory values
        // change even if the put fails.
        parseManagerConfig(json);
        editor.putString(FAST_LOCATION_CONFIG, mStrJson);
    }

    private void parseManagerConfig(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false,
                "e1f070cf10a858128a6425c4fe7c34fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false,
                    "e1f070cf10a858128a6425c4fe7c34fa");
            return;
        }
        if (json == null) {
            return;
        }
        // Each opt call returns the default when the key is absent or its value cannot be
        // converted to the requested type. As a result, every call to this method fully rewrites
        // all fourteen fields.
        mLevel = json.optInt(MANAGER_LEVEL, MANAGER_LEVEL_DEFAULT);
        mPrivacyToken = json.optString(MANAGER_KEY, MANAGER_KEY_DEFAULT);
        fastDotAdvanceTime = json.optLong(FAST_DOT_ADVANCE_TIME, FAST_DOT_ADVANCE_TIME_DEFAULT);
        isOpenBabel = json.optBoolean(IS_OPEN_BABEL, IS_OPEN_BABEL_DEFAULT);
        locationMaxAccuracy = json.optInt(LOCATION_MAX_ACCURACY, LOCATION_MAX_ACCURACY_DEFAULT);
        isEdit = json.optBoolean(IS_EDIT, IS_EDIT_DEFAULT);
        isAdvanceGetCache = json.optBoolean(IS_ADVANCE_GET_CACHE, IS_ADVANCE_GET_CACHE_DEFAULT);
        isMasterGetCache = json.optBoolean(IS_MASTER_GET_CACHE, IS_MASTER_GET_CACHE_DEFAULT);
        mAllowGpsAge = json.optInt(ALLOW_GPS_AGE_THR, ALLOW_GPS_AGE_THR_DEFAULT);
        mAllowGearsAge = json.optInt(ALLOW_GEARS_AGE_THR, ALLOW_GEARS_AGE_THR_DEFAULT);
        mAllowNlpAcc = json.optInt(ALLOW_NLP_ACC_THR, ALLOW_NLP_ACC_THR_DEFAULT);
        mAllowGpsAcc = json.optInt(ALLOW_GPS_ACC_THR, ALLOW_GPS_ACC_THR_DEFAULT);
        mAllowGearsAcc = json.optInt(ALLOW_GEARS_ACC_THR, ALLOW_GEARS_ACC_THR_DEFAULT);
        isOpenFastGears = json.optBoolean(IS_OPEN_FAST_GEARS, IS_OPEN_FAST_GEARS_DEFAULT);
    }

    public long getFastDotAdvanceTime() {
        return fastDotAdvanceTime;
    }

    public boolean isOpenBabel() {
        return isOpenBabel;
    }

    public int getLocationMaxAccuracy() {
        return locationMaxAccuracy;
    }

    private void initManagerConfig(SharedPreferences sp) {
        if (PatchProxy.isSupport(new Object[]{sp}, this, changeQuickRedirect, false,
                "79debb59e373feb8370d19949359ae85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sp}, this, changeQuickRedirect, false,
                    "79debb59e373feb8370d19949359ae85");
            return;
        }
        // MANAGER_KEY_DEFAULT serves as the getString fallback, so an equal result means no usable
        // JSON was stored and the defaults stay.
        mStrJson = sp.getString(FAST_LOCATION_CONFIG, MANAGER_KEY_DEFAULT);
        if (MANAGER_KEY_DEFAULT.equals(mStrJson)) {
            return;
        }
        JSONObject json;
        // An unparsable stored string is logged and reported, and the fields keep their defaults;
        // the error does not escape the constructor.
        try {
            json = new JSONObject(mStrJson);
        } catch (Throwable e) {
            LocateLog.d(TAG + "fast location new json exception");
            LocateLog.reportException(getClass().getName(), e);
            return;
        }
        parseManagerConfig(json);
    }

    /**
     * Level 2 closes fast location for every biz. Level 1 closes it only for a biz listed in the
     * comma-separated tokens. Any other level, including the default 0, leaves it open.
     */
    public boolean isCloseFastLocation(String biz) {
        if (PatchProxy.isSupport(new Object[]{biz}, this, changeQuickRedirect, false,
                "8664f46918a558ca8259001ad529b647", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{biz}, this, changeQuickRedirect, false,
                    "8664f46918a558ca8259001ad529b647");
        }
        if (mLevel == 1 || mLevel == 2) {
            if (mLevel == 1) {
                // At level 1 with no tokens, no biz is closed.
                if (TextUtils.isEmpty(mPrivacyToken))
                    return false;

                // Wrapping both strings in commas makes the match whole-entry only. With tokens
                // "a,bc", ",a,bc," contains ",bc," but not ",b,", so "bc" is closed and "b" is
                // not. Entries are not trimmed, so "a, bc" would not match "bc". A null biz
                // becomes ",null," through string concatenation.
                String tempPrivacyToken = "," + mPrivacyToken + ",";
                String tempBiz = "," + biz + ",";

                return tempPrivacyToken.contains(tempBiz);
            } else {
                return true;
            }
        }
        return false;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isAdvanceGetCache() {
        return isAdvanceGetCache;
    }

    public boolean isMasterGetCache() {
        return isMasterGetCache;
    }

    public int getAllowGpsAge() {
        return mAllowGpsAge;
    }

    public int getAllowGearsAge() {
        return mAllowGearsAge;
    }

    public int getAllowNlpAcc() {
        return mAllowNlpAcc;
    }

    public boolean isOpenFastGears() {
        return isOpenFastGears;
    }

    public int getAllowGpsAcc() {
        return mAllowGpsAcc;
    }

    public int getAllowGearsAcc() {
        return mAllowGearsAcc;
    }

}
