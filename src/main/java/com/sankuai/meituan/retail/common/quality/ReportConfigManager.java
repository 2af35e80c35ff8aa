/*
 * Holds the reporting rules and answers two questions: whether a request path is covered, and
 * which extraction path applies to it. The rules sit in one static list shared by every instance.
 * fetchConfig registers with Horn under CONFIG_KEY, sending the app version code and, when known,
 * the current PoiInfo's wmPoiId. A delivered config replaces the list, and one without a config
 * list clears it. A path matches a rule when it ends with the rule's api, and the first match in
 * list order wins.
 */
package com.sankuai.meituan.retail.common.quality;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportConfigManager {
    public static final String CONFIG_KEY = "retail_report_config";
    public static final String TAG = ReportConfigManager.class.getSimpleName();
    /**
     * Starts empty, so no path is reported until a config arrives. setRules stores the given list
     * itself rather than a copy.
     */
    public static List<GrabConfig> rules;

    static {
        Paladin.record(-3660020463885911840L);
    }

    static {
        rules = new ArrayList<>();
    }

    public static List setRules(List config) {
        rules = config;
        return config;
    }

    public static List getRules() {
        return rules;
    }

    public final boolean isReportUrl(@NonNull final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (GrabConfig config : rules) {
            // Suffix match: a rule api "/order/list" matches "/api/v2/order/list", and an empty
            // api matches every path.
            if (config != null && url.endsWith(config.api)) {
                AppLogger.logDebug(ErrorLogger.TAG, "report url is " + url);
                return true;
            }
        }
        return false;
    }

    /**
     * Scans in the same order as isReportUrl, so for a path that method accepted, this returns the
     * same rule's express. An empty path or no match gives "$", meaning the whole body.
     */
    public final String findExpress(@NonNull final String url) {
        if (TextUtils.isEmpty(url)) {
            return "$";
        }
        for (GrabConfig config : rules) {
            if (config != null && url.endsWith(config.api)) {
                return config.express;
            }
        }
        return "$";
    }

    public static void fetchConfig() {
        HornCallback hornCallback = new HornCallback() {
            @Override
            public final void onChanged(boolean isExist, final String result) {
                // A missing or empty config leaves the current rules in place.
                if (isExist && !TextUtils.isEmpty(result)) {
                    AppLogger.logDebug(TAG, result);
                    ReportConfigResponse response = new Gson().fromJson(result, ReportConfigResponse.class);
                    if (response != null && response.config != null) {
                        setRules(response.config);
                    } else {
                        // Empties whatever list is current, so nothing is reported until a new
                        // config arrives.
                        getRules().clear();
                    }
                }
            }
        };
        Horn.register(CONFIG_KEY, hornCallback, builderHornParams());
    }

    private static Map<String, Object> builderHornParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("versionCode", DeviceInfo2.appCode);
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            params.put("poiId", poiInfo.wmPoiId);
        }
        return params;
    }
}
