/*
 * Holds process-wide MApi SDK settings in one lazily created singleton reached through get().
 * initSDK runs once with a Context. It derives the debug and log flags from Log.LEVEL and picks
 * defaults for signing, safe-request wrapping and extra LFP headers from the app id. It then
 * overlays the cached Horn config and registers callbacks that pass later Horn updates through
 * readHornConfig. It also registers Yoda plugins that read the net environment from this object
 * and the fingerprint from the provider, plus a second Horn key that toggles Yoda.
 */
package com.dianping.dataservice.mapi.utils;

import android.content.Context;
import android.support.annotation.StyleRes;
import android.text.TextUtils;

import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiServiceConfig;
import com.dianping.util.Log;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.MTRisk;
import com.meituan.android.yoda.plugins.YodaFingerPrintPlugin;
import com.meituan.android.yoda.plugins.YodaNetEnvPlugin;
import com.meituan.android.yoda.plugins.YodaPluginManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MAPI SDK配置
 */
public class MapiConfig {
    /**
     * initSDK checks and sets this flag, so its setup runs on the first call and later calls
     * return at once.
     */
    public volatile boolean sdkInited = false;

    static {
        Paladin.record(-4190017902220199002L);
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE on the first call to get(), and
     * class initialization runs that creation once.
     */
    private static final class SingletonHolder {
        private static final MapiConfig INSTANCE = new MapiConfig();
    }

    /*************************
     * CONSTANT
     *************************/
    public static final String DP_PACKAGE_NAME = "com.dianping.v1";
    public static final String MT_PACKAGE_NAME = "com.sankuai.meituan";

    /**
     * Header name that convertRequest sets to "true" when its caller passes isYodaNotSupport.
     */
    public static final String YODA_NOT_SUPPORT_TAG = "x-mapi-yoda-clear";

    // lfp shrink
    public static final String HORN_LFP_SHRINK_MODE = "lfp_shrink_mode";
    public static final String HORN_LFP_SHRINK_MAX_LENGTH = "lfp_shrink_max_length";
    public static final String HORN_LFP_SHRINK_MAX_ARRAY_SIZE = "lfp_shrink_max_array_size";
    public static final String HORN_APPEND_LFP_RULE = "append_lfp_path_rule";
    public static final String HORN_ENABLE_ADD_ADDITIONAL_HEADERS = "enable_add_additional_lfp_header";
    public static final String HORN_ENABLE_FORCE_SIGN_KEY = "enable_force_sign";
    public static final String HORN_FORCE_SIGN_BL_KEY = "disable_force_sign_path_set";
    public static final String HORN_WRAP_SAFE_REQUEST = "wrap_safe_request";
    public static final String HORN_ENABLE_RISK_COMPONENT = "enable_risk_component";
    public static final String HORN_ENABLE_SCHEDULER = "enable_custom_scheduler";

    /**
     * Horn config name whose cached value initSDK reads and whose updates it registers for; the
     * HORN_ keys above are looked up in its JSON.
     */
    public static final String HORN_NAME = "mapi_sdk_config_v2";
    /** LFP长度截断 */
    public static final int LFP_SHRINK_MODE_LENGTH = 0;
    /** LFP数组截断 */
    public static final int LFP_SHRINK_MODE_ARRAY_SIZE = 1;

    public static final String YODA_READY_HEADER = "yodaReady";
    public static final String YODA_VERSION_HEADER = "yodaVersion";

    /*************************
     * MEMBER
     *************************/

    public Context context;

    /**
     * Starts true; the "mapi_mtsi" Horn key can change it through enableYoda using its "pop"
     * field.
     */
    public boolean enableYoda = true;
    /**
     * Returned to the Yoda net-env plugin at call time; meant to hold one of the constants below,
     * but setYodaEnv stores any int.
     */
    public int yodaEnv = ONLINE;
    public static final int ONLINE = 1;
    public static final int ONLINE_TEST = 2;
    public static final int OFFLINE_TEST = 3;
    public static final int OFFLINE_PPE = 4;
    public static final int OFFLINE_VERIFY_INF_TEST = 5;
    /**
     * Static rather than per instance, and set by initSDK from Log.LEVEL.
     */
    public static boolean isDebug = false;

    public boolean enableForceSign = false;
    /**
     * Replaced rather than merged by each Horn update, so a config without the black-list key
     * leaves it empty.
     */
    public Set<String> forceSignPathBlackList = new HashSet<String>();
    public boolean wrapSafeRequest = false;
    public boolean enableExtraLfp = false;
    /**
     * Defaults that hold until initSDK or Horn changes them: array-size mode, 6000 characters, 10
     * array items.
     */
    public int lfpShrinkMode = LFP_SHRINK_MODE_ARRAY_SIZE;
    public int maxShrinkLength = 6000;
    public int maxShrinkArraySize = 10;
    /**
     * Maps a request path to its location query names as built by buildAdditionalLfpQueryRuleMap;
     * an empty array means the path is listed with no queries.
     */
    public HashMap<String, String[]> lfpRulesMap = new HashMap<>();
    /**
     * Raw rule JSON text, kept for logStatus output.
     */
    public String lfpRulesString = "";
    public boolean enableRiskComponent = true;
    public boolean enableCustomScheduler = false;
    public boolean displayRequestLogs = false;
    public boolean displaySignCostLogs = false;
    public boolean displayLfpResultLog = false;

    public static MapiConfig get() {
        return MapiConfig.SingletonHolder.INSTANCE;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebuggable(boolean isDebug) {
        MapiConfig.isDebug = isDebug;
    }

    /*************************
     * METHOD
     *************************/

    private MapiConfig() {
    }

    /**
     * A package starting with DP_PACKAGE_NAME gives 1, and exactly MT_PACKAGE_NAME gives 10.
     * Otherwise the provider's appid is used unless it is 0 or 10, which both yield -1. For
     * example, package "com.example" with provider appid 7 returns 7, and with appid 10 returns
     * -1. A null context counts as an empty package name, so it falls through to the provider.
     */
    public static int getAppId(Context context) {
        String appPackageName = context == null ? "" : context.getPackageName();
        if (appPackageName != null && appPackageName.startsWith(DP_PACKAGE_NAME)) {
            return 1;
        } else if (MT_PACKAGE_NAME.equals(appPackageName)) {
            return 10;
        } else {
            int appid = MApiServiceConfig.getProvider().appid();
            if (appid != 0 && appid != 10) {
                return appid;
            } else {
                return -1;
            }
        }
    }

    public static String getAppPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    @SuppressWarnings("WeakerAccess")
    public void initSDK(Context context) {
        // Only the first call does any work, so the Context and all Horn and Yoda registrations
        // are bound once.
        if (sdkInited) {
            return;
        }
        sdkInited = true;

        this.context = context;

        // Log.LEVEL below Integer.MAX_VALUE is the single test that turns on debug mode, all three
        // log displays and the custom scheduler.
        setDebuggable(Log.LEVEL < Integer.MAX_VALUE);
        setDisplayRequestLogs(Log.LEVEL < Integer.MAX_VALUE);
        setDisplaySignCostLogs(Log.LEVEL < Integer.MAX_VALUE);
        setDisplayLfpResultLog(Log.LEVEL < Integer.MAX_VALUE);
        setEnableCustomScheduler(Log.LEVEL < Integer.MAX_VALUE);

        int appId = getAppId(context);
        String pkgName = getAppPackageName(context);

        // These app-id defaults are set before the Horn cache is read, so Horn values override
        // them whenever the keys are present.
        if (appId == 1) {
            // custom mapi config is only enabled for app id 1
            enableExtraLfp = true;
            enableForceSign = true;
            wrapSafeRequest = true;
        } else {
            enableExtraLfp = false;
            enableForceSign = false;
            wrapSafeRequest = false;
        }

        // The cached config is applied right away; the registration below sends appid and package
        // name as Horn variables and applies each later non-empty update.
        String tmpConfig = Horn.accessCache(HORN_NAME);
        readHornConfig(tmpConfig, "cache");
        HashMap<String, Object> hornVar = new HashMap<>();
        hornVar.put("appid", appId + "");
        hornVar.put("apppackagename", pkgName);

        //自定义 custom_mapi
        Horn.register(HORN_NAME, new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                if (b && !TextUtils.isEmpty(s)) {
                    readHornConfig(s, "realtime");
                }
            }
        }, hornVar);

        // getNetEnv reads yodaEnv on each call, so a setYodaEnv made after initSDK still reaches
        // Yoda.
        YodaPluginManager.getInstance().registerNetEnvPlugin(
                new YodaNetEnvPlugin() {
                    @Override
                    public int getNetEnv() {
                        return MapiConfig.this.getYodaEnv();
                    }
                }
        );
        YodaPluginManager.getInstance().registerFingerPrintPlugin(
                new YodaFingerPrintPlugin() {
                    @Override
                    public String requestfingerPrint() {
                        return MApiServiceConfig.getProvider().dpid(true);
                    }
                }
        );

        //EnableYoda
        Horn.register("mapi_mtsi", new HornCallback() {
            @Override
            public void onChanged(boolean isExist, String data) {
                // A parse failure is only printed and leaves enableYoda unchanged; a missing "pop"
                // field enables Yoda.
                if (isExist) {
                    try {
                        JSONObject object = new JSONObject(data);
                        enableYoda(object.optBoolean("pop", true));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * True only when the local flag is set and MTRisk.a returns true for the context and
     * MTRisk.NETWORK.MAPI; context stays null until initSDK runs.
     */
    public boolean isRiskComponentEnabled(){
        return enableRiskComponent && MTRisk.a(context, MTRisk.NETWORK.MAPI);
    }

    public void setEnableRiskComponent(boolean enableRiskComponent){
        this.enableRiskComponent = enableRiskComponent;
    }

    /**
     * 全局开启或关闭签名功能
     */
    public void setEnableForceSign(boolean enable) {
        this.enableForceSign = enable;
    }

    public boolean isEnableForceSign() {
        return this.enableForceSign;
    }

    /**
     * 设置不需要全局签名的路径
     */
    public void setForceSignPathBlackList(Set<String> set) {
        // The given set is stored as is, and the next Horn update replaces it.
        forceSignPathBlackList = set;
    }

    public Set<String> getForceSignPathBlackList() {
        return forceSignPathBlackList;
    }

    /**
     * 是否启动Yoda
     */
    public void enableYoda(boolean enable) {
        enableYoda = enable;
    }

    /**
     * 当前环境是否开启Yoda
     */
    public boolean isYodaEnable() {
        return enableYoda;
    }


    /**
     * 设置Yoda的环境
     */
    public void setYodaEnv(int yodaEnv) {
        this.yodaEnv = yodaEnv;
    }

    /**
     * 获取Yoda的环境
     */
    public int getYodaEnv() {
        return yodaEnv;
    }

    /**
     * 获得Yoda主题id
     */
    @StyleRes
    public int getYodaStyleId() {
        // Delegates to the provider on every call; nothing is cached here.
        return MApiServiceConfig.getProvider().yodaStyleId();
    }

    /**
     *是否开启LFP额外头及截断
     */
    public boolean isLfpExtraHeaderEnabled() {
        return enableExtraLfp;
    }

    /**
     *设置LFP额外头功能的开关
     */
    public void enableLfpExtraHeader(boolean isEnable) {
        enableExtraLfp = isEnable;
    }

    /**
     *获取LFP截断模式，0代表String类型截断，1代表JsonArray截断
     */
    public int getLfpShrinkMode() {
        return lfpShrinkMode;
    }

    /**
     *LFP截断功能模式设置
     */
    public void setLfpShrinkMode(int mode) {
        lfpShrinkMode = mode;
    }

    /**
     *获取LFP截断时的字符长度限制
     */
    public int getMaxShrinkLength() {
        return maxShrinkLength;
    }

    /**
     *设置LFP截断时的字符长度限制
     */
    public void setMaxShrinkLength(int max) {
        maxShrinkLength = max;
    }

    /**
     *获取LFP数组截断时的数组大小限制
     */
    public int getMaxShrinkArraySize() {
        return maxShrinkArraySize;
    }

    /**
     *设置LFP数组截断时的数组大小限制
     */
    public void setMaxShrinkArraySize(int max) {
        maxShrinkArraySize = max;
    }

    /**
     *获取LFP截断规则的map
     */
    public HashMap<String, String[]> getLfpRulesMap() {
        return lfpRulesMap;
    }

    /**
     *设置LFP截断规则的map
     */
    public void setLfpRulesMap(HashMap<String, String[]> map) {
        lfpRulesMap = map;
    }

    public boolean isDisplayRequestLogs() {
        return displayRequestLogs;
    }

    public void setDisplayRequestLogs(boolean display) {
        displayRequestLogs = display;
    }

    public boolean isDisplaySignCostLogs() {
        return displaySignCostLogs;
    }

    public void setDisplaySignCostLogs(boolean display) {
        displaySignCostLogs = display;
    }

    public boolean isDisplayLfpResultLog() {
        return displayLfpResultLog;
    }

    public void setDisplayLfpResultLog(boolean display) {
        displayLfpResultLog = display;
    }

    public boolean isEnableCustomScheduler() {
        return enableCustomScheduler;
    }

    public void setEnableCustomScheduler(boolean enable) {
        this.enableCustomScheduler = enable;
    }

    public boolean isWrapSafeRequest() {
        return wrapSafeRequest;
    }

    public void setWrapSafeRequest(boolean enable) {
        wrapSafeRequest = enable;
    }

    /**
     * Builds path-to-queries rules from rows like {"path":"/a","location_queries":["lat","lng"]}.
     * For example, that row plus {"path":"/b"} gives {"/a":["lat","lng"], "/b":[]}. Rows that are
     * not objects or lack a non-empty path are skipped, and a repeated path keeps its last row.
     * Null or empty input, or any error, yields an empty map.
     */
    private static HashMap<String, String[]> buildAdditionalLfpQueryRuleMap(JSONArray array) {
        try {
            HashMap<String, String[]> returnMap = new HashMap<>();
            if (array != null) {
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject row = array.optJSONObject(i);
                        if (row != null) {
                            String key = row.optString("path");
                            if (!TextUtils.isEmpty(key)) {
                                JSONArray queryArray = row.optJSONArray("location_queries");
                                if (queryArray != null && queryArray.length() != 0) {
                                    String[] values = new String[queryArray.length()];
                                    for (int j = 0; j < queryArray.length(); j++) {
                                        // optString stores non-string entries in their string
                                        // form.
                                        values[j] = queryArray.optString(j);
                                    }

                                    returnMap.put(key, values);
                                } else {
                                    returnMap.put(key, new String[0]);
                                }
                            }
                        }
                    }
                }
            }

            return returnMap;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return new HashMap<>();
    }

    /**
     * Applies one Horn JSON snapshot over the current fields. Each scalar key falls back to the
     * field's current value, so an absent key keeps the earlier setting. Empty input returns at
     * once, and JSON that fails to parse is printed and ignored as a whole.
     */
    private void readHornConfig(String json, String from) {
        try {
            if (TextUtils.isEmpty(json)) {
                return;
            }

            JSONObject config = new JSONObject(json);
            enableForceSign = config.optBoolean(HORN_ENABLE_FORCE_SIGN_KEY, enableForceSign);

            try {
                // Filled in a temporary set and assigned at the end. A missing or empty array
                // empties the black list, and if reading an entry throws, the black list is reset
                // to empty.
                Set<String> tmpBlackListSet = new HashSet<>();
                JSONArray array = config.optJSONArray(HORN_FORCE_SIGN_BL_KEY);
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        tmpBlackListSet.add(array.getString(i));
                    }
                }

                forceSignPathBlackList = tmpBlackListSet;
            } catch (Throwable e) {
                e.printStackTrace();
                forceSignPathBlackList = new HashSet<>();
            }

            wrapSafeRequest = config.optBoolean(HORN_WRAP_SAFE_REQUEST, wrapSafeRequest);
            enableExtraLfp = config.optBoolean(HORN_ENABLE_ADD_ADDITIONAL_HEADERS, enableExtraLfp);
            // Stored without checking it against the two LFP_SHRINK_MODE constants.
            lfpShrinkMode = config.optInt(HORN_LFP_SHRINK_MODE, lfpShrinkMode);
            maxShrinkLength = config.optInt(HORN_LFP_SHRINK_MAX_LENGTH, maxShrinkLength);
            maxShrinkArraySize = config.optInt(HORN_LFP_SHRINK_MAX_ARRAY_SIZE, maxShrinkArraySize);
            try {
                JSONArray array = config.optJSONArray(HORN_APPEND_LFP_RULE);
                // Rules are rebuilt on each snapshot, so one without the rule key clears them and
                // sets lfpRulesString to "".
                lfpRulesMap = buildAdditionalLfpQueryRuleMap(array);
                lfpRulesString = array == null ? "" : array.toString();
            } catch (Throwable e) {
                e.printStackTrace();
                lfpRulesMap = new HashMap<>();
            }

            enableRiskComponent = config.optBoolean(HORN_ENABLE_RISK_COMPONENT, enableRiskComponent);
            enableCustomScheduler = config.optBoolean(HORN_ENABLE_SCHEDULER, enableCustomScheduler);

            // Reached only after a successful parse; from is "cache" or "realtime", which tells
            // the two sources apart in the log.
            logStatus(from);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one multi-line summary of the current values, tagged with app id, package name and
     * source.
     */
    private void logStatus(String from) {
        LogUtils.logd("[" + getAppId(context) + "/" + getAppPackageName(context) + "][" + from + "] MAPI CONFIGS:\n" +
                "ForceSign: " + enableForceSign + "\n - ForceSignBlackList: " + set2String(forceSignPathBlackList) +
                "\n - Wrap safe request: " + wrapSafeRequest +
                "\nLFP: " + enableExtraLfp +
                "\n - LFP RULES: " + lfpRulesString + "\n - LFP SHRINK MODE: " + lfpShrinkMode +
                "\n - LFP MAX SHRINK LENGTH: " + maxShrinkLength + "\n - LFP MAX SHRINK ARRAY: " + maxShrinkArraySize +
                "\nENABLE RISK COMPONENT: " + enableRiskComponent +
                "\nENABLE CUSTOM SCHEDULER: " + enableCustomScheduler, true);
    }

    /**
     * Each item is followed by a comma, in the set's iteration order; for example {"a","b"} may
     * print "a,b,". A null or empty set prints "[]".
     */
    private String set2String(Set<String> set) {
        StringBuilder builder = new StringBuilder();
        if (set == null || set.size() <= 0) {
            builder.append("[]");
        } else {
            for (String item : set) {
                builder.append(item).append(",");
            }
        }

        return builder.toString();
    }

    public boolean checkPicassoSchedulerOptEnabled(MApiRequest request){
        return false;
    }
}
