/*
 * Keeps a per-intent map of platform switches from the "epassport_common" Horn config, with a
 * persisted copy in CIP storage. init first parses the stored copy, so the cache is filled before
 * any network answer, then registers with Horn. Each successful answer is parsed into the shared
 * static cache and written back to storage. verifyIntent reads the cache, or parses the stored
 * copy while the cache is still null, and reports whether the intent's Android switch is on.
 */
package com.meituan.epassport.base.horn;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.IRequiredParams;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class EpassportCommonHorn {
    public static final String KEY_EPASSPORT_COMMON = "epassport_common";
    public static Map<String, EpassportDowngradeBean> cache = null;

    static {
        Paladin.record(7191521581657235157L);
    }

    public static CIPStorageCenter getCIPStorageCenter(Context context) {
        return CIPStorageCenter.instance(context, KEY_EPASSPORT_COMMON);
    }

    public static void setString(Context context, String key, String value) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        getCIPStorageCenter(context).setString(key, value);
    }

    public static String getString(Context context, String key, String defaultvalue) {
        if (context == null || TextUtils.isEmpty(key)) {
            return defaultvalue;
        }
        return getCIPStorageCenter(context).getString(key, defaultvalue);
    }

    public static void init(Context context) {
        // Any exception here is swallowed, so a failed registration leaves the cache with whatever
        // the stored copy supplied.
        try {
            getEPMRNHornFromCIP(context);
            IRequiredParams requiredParams = ParamsManager.INSTANCE.getRequiredParams();
            // The app key and the fixed SDK version are passed to Horn with the registration.
            Map params = new HashMap<String, String>();
            params.put("appKey", requiredParams.getAppKey());
            params.put("sdkVersion", "7.21.0");
            Horn.register(KEY_EPASSPORT_COMMON, (isSuccess, config) -> {
                updateByCommonHorn(isSuccess, config, context, false);
            }, params);
        } catch (Exception e) {
        }
    }

    private static void getEPMRNHornFromCIP(Context context) {
        String configInfo = getString(context, KEY_EPASSPORT_COMMON, "");
        updateByCommonHorn(true, configInfo, context, true);
    }

    private static void updateByCommonHorn(boolean isSuccess, String config, Context context, boolean isFromCIPStorge) {
        // A failed fetch leaves both the current cache and the stored copy unchanged.
        if (!isSuccess) {
            return;
        }
        Map<String, EpassportDowngradeBean> result;
        try {
            // Malformed JSON is logged and ignored, so one bad payload never replaces a good
            // cache.
            result = changeToMap(config);
        } catch (Exception e) {
            try {
                LogUtils.error("EpassportCommonHorn", e);
            } catch (Exception logError) {
            }
            return;
        }
        try {
            if (result == null) {
                return;
            }
            cache = result;
            // Only Horn answers are persisted; the stored copy is not written back to itself.
            if (!isFromCIPStorge) {
                setString(context, KEY_EPASSPORT_COMMON, config);
            }
        } catch (Exception e) {
        }
    }

    private static Map<String, EpassportDowngradeBean> changeToMap(String config) {
        final Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.fromJson(config, new TypeToken<Map<String, EpassportDowngradeBean>>() {
        }.getType());
    }

    public static boolean verifyIntent(Context context, String intent) {
        if (TextUtils.isEmpty(intent)) {
            return false;
        }
        // Reading the static field once into a local keeps the later checks on one map, even if a
        // Horn callback swaps the cache meanwhile.
        Map<String, EpassportDowngradeBean> map = cache;
        if (map == null) {
            String config = getString(context, KEY_EPASSPORT_COMMON, "");
            // The fallback result is not stored in cache, so each call parses the stored copy
            // again until a successful update fills it.
            map = changeToMap(config);
        }

        if (map == null) {
            return false;
        }

        if (map.containsKey(intent)) {
            return map.get(intent).isAndroidOpen();
        }
        return false;
    }
}
