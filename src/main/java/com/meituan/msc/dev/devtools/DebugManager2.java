/*
 * Keeps developer debug settings in two stores and hands them to the runtime. Feature flags live
 * in the default SharedPreferences of the MSC context; loadDebugSettings copies them into
 * DebugHelper once, and the setters update DebugHelper and write the preference together.
 * Name-to-id lists, the id mapping, the route config and the MMP-to-MSC app set are kept as JSON
 * or sets in CIPStorageCenter. Each of the name list, id mapping and route config is seeded from a
 * built-in default the first time its stored string is empty. That seeded snapshot is then kept,
 * so later changes to the defaults are not picked up.
 */
package com.meituan.msc.dev.devtools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.msc.common.utils.PreferenceUtils;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.router.AppIdUtils;
import com.sankuai.android.jarvis.Jarvis;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public final class DebugManager2 {
    /**
     * Log tag for the route-config conversion and the MMP-to-MSC set add/remove calls.
     */
    public static final String TAG = "DebugManager";

    /**
     * Boolean preference read at load into DebugHelper.setDebug and written by setMmpDebug.
     */
    public static final String KEY_MMP_DEBUG = "mmp_debug";

    /**
     * Read only at load, where it is OR'd with the current DebugHelper value; no method here
     * writes it.
     */
    public static final String KEY_DEBUG_WEBVIEW = "debug_webview";

    /**
     * Like KEY_DEBUG_WEBVIEW, this preference can only switch the DebugHelper flag on at load.
     */
    public static final String KEY_DEBUG_WEBVIEW_SERVICE = "debug_webview_service";

    /**
     * 多进程的三种状态：强行打开、强行关闭、跟随默认 --> DebugHelper
     */
    public static final String KEY_DEBUG_MULTIPROCESS = "debug_multiprocess";

    /**
     * 预下载开关
     */
    public static final String KEY_ENABLE_PRE_DOWNLOAD = "msc_debug_enable_pre_download";

    /**
     * key for DebugHelper.keepAliveTime 自定义的容器存活时长
     */
    public static final String KEY_KEEP_ALIVE_TIME = "debug_keep_alive_time";

    /**
     * key for 保留缓存版本
     */
    public static final String KEY_KEEP_CACHED_VERSION = "debug_keep_cached_version";

    /**
     * key for 替换MMPSDK 环境
     */
    public static final String KEY_REPLACE_MMP_SDK = "debug_replace_mmp_sdk";

    /**
     * key for 在小程序内部打开Widget
     */
    public static final String KEY_NAVIGATE_IN_WIDGET = "debug_navigate_in_widget";

    /**
     * key for Widget忽略api失败
     */
    public static final String KEY_IGNORE_WIDGET_API_FAIL = "debug_ignore_widget_api_fail";

    /**
     * key for Widget默认url
     */
    public static final String KEY_WIDGET_DEFAULT_URL = "debug_widget_default_url";

    /**
     * key for 开启MMP到MSC的小程序set
     */
    public static final String KEY_ENABLE_MMP_TO_MSC_SET = "debug_enable_mmp_to_msc_set";
    /**
     * key for 开启MMP到MSC的小程序set的初始化标识
     */
    public static final String KEY_ENABLE_MMP_TO_MSC_SET_INIT = "debug_enable_mmp_to_msc_set_init";

    /**
     * key for 是否开启自定义配置的mmp到msc的能力
     */
    public static final String KEY_ENABLE_CUSTOM_CONFIG_MMP2MSC = "debug_enable_custom_config_mmp2msc";

    /**
     * key for MMP到MSC的路由配置
     */
    public static final String KEY_MMP_MSC_ROUTE_CONFIG = "debug_mmp_msc_route_config";

    /**
     * CIP storage key whose value is a JSON object shaped like {name: {"appId": id}}, seeded from
     * appNameMap.
     */
    public static final String KEY_MMP_NAME_LIST = "debug_mmp_name_list";

    /**
     * CIP storage key with the same JSON shape as KEY_MMP_NAME_LIST, seeded from mmpToMscMapping.
     */
    public static final String KEY_MMP_MSC_MAPPING = "debug_mmp_msc_mapping";

    /**
     * key for 预下载崩溃检查
     */
    public static final String KEY_PREFETCH_CRASH_CHECK = "prefetch_crash_check";

    /**
     * Filled from preferences at load only while still null, so a value assigned before
     * loadDebugSettings wins.
     */
    public static String widgetDefaultUrl;

    public static String defaultAppId = "733b0346f981a76b";
    public static String DEFAULT_PAGE_PATH = "/pages/index/index";
    /**
     * Mini-app path shown pre-filled in the debug screen; empty until set.
     */
    public static String miniAppPath;

    /**
     * Display name to app id; used to seed the stored name list and for the reverse id-to-name
     * lookup in convertRouteConfig.
     */
    public static final Map<String, String> appNameMap;

    /**
     * Source id to target id; many entries map an id to itself, e.g. "bike_mmp" to "bike_mmp".
     */
    public static final Map<String, String> mmpToMscMapping;

    static {
        // The final references point at mutable HashMaps. Edits made after a list has been seeded
        // into storage do not reach the stored copy.
        appNameMap = new HashMap<>();
        mmpToMscMapping = new HashMap<>();
        appNameMap.put("免费小说", "86464ace2bce4d6c");
        appNameMap.put("医药", "0493c7b31c6f45ce");
        appNameMap.put("美团米粒", "b772da0f16745c43");
        appNameMap.put("拼好饭", "a8720b841a3d4b1d");
        appNameMap.put("地址", "beeeade277b2ad8a");
        appNameMap.put("外卖营销", "cd8a486b96ba7ccf");
        appNameMap.put("地图", "bfce66571ed537f9");
        appNameMap.put("骑行", "bike_mmp");
        appNameMap.put("美团跑腿", "8f727b0489d5eef0");
        appNameMap.put("POI门店", "bf969a55fe179e1c");
        appNameMap.put("POI地图选点", "fdd41f486cd7603d");
        appNameMap.put("POI贡献列表", "d00654904ba513dc");
        appNameMap.put("美团放心退", "453febf016114416");
        appNameMap.put("美团访客", "a68b6efdbcc0c11d");
        appNameMap.put("闪购", "bafee49867764599");
        appNameMap.put("酒店店内", "4abf822bb5ec4196");
        appNameMap.put("智能配送", "7f694cf181207d58");
        appNameMap.put("美团优选", "gh_84b9766b95bc");
        appNameMap.put("美团电商", "mmp_87dffc23944d");
        appNameMap.put("助老打车", "b618004e9a5388d5");
        appNameMap.put("美团圈圈", "bc3dccc8fa808d44");
        appNameMap.put("悟空租车", "travel_zuche_wukong");
        appNameMap.put("消息设置", "eb7837754d34b2af");
        appNameMap.put("MLive直播", "0f4a794def22968f");
        appNameMap.put("lancer", "lancer_mmp");
        appNameMap.put("交通汽车票", "04fba94a49e89654");
        appNameMap.put("交通机票报销", "d101834512037145");
        appNameMap.put("打车", "mmp_ffd0ee8b449c");
        appNameMap.put("拼场", "36b82298bcd74343");
        mmpToMscMapping.put("86464ace2bce4d6c", "733b0346f981a76b");
        mmpToMscMapping.put("0493c7b31c6f45ce", "6151beff7d462e43");
        mmpToMscMapping.put("b772da0f16745c43", "b772da0f16745c43");
        mmpToMscMapping.put("a8720b841a3d4b1d", "3602eada7865ec35");
        mmpToMscMapping.put("beeeade277b2ad8a", "beeeade277b2ad8a");
        mmpToMscMapping.put("cd8a486b96ba7ccf", "cd8a486b96ba7ccf");
        mmpToMscMapping.put("bfce66571ed537f9", "bfce66571ed537f9");
        mmpToMscMapping.put("bike_mmp", "bike_mmp");
        mmpToMscMapping.put("8f727b0489d5eef0", "8f727b0489d5eef0");
        mmpToMscMapping.put("bf969a55fe179e1c", "bf969a55fe179e1c");
        mmpToMscMapping.put("fdd41f486cd7603d", "fdd41f486cd7603d");
        mmpToMscMapping.put("d00654904ba513dc", "d00654904ba513dc");
        mmpToMscMapping.put("453febf016114416", "453febf016114416");
        mmpToMscMapping.put("a68b6efdbcc0c11d", "a68b6efdbcc0c11d");
        mmpToMscMapping.put("bafee49867764599", "991354cb25433852");
        mmpToMscMapping.put("7f694cf181207d58", "7f694cf181207d58");
        mmpToMscMapping.put("gh_84b9766b95bc", "gh_84b9766b95bc");
        mmpToMscMapping.put("mmp_87dffc23944d", "33976e84dd654a2d");
        mmpToMscMapping.put("b618004e9a5388d5", "b618004e9a5388d5");
        mmpToMscMapping.put("bc3dccc8fa808d44", "bc3dccc8fa808d44");
        mmpToMscMapping.put("travel_zuche_wukong", "travel_zuche_wukong");
        mmpToMscMapping.put("eb7837754d34b2af", "eb7837754d34b2af");
        mmpToMscMapping.put("0f4a794def22968f", "0f4a794def22968f");
        mmpToMscMapping.put("lancer_mmp", "lancer_mmp");
        mmpToMscMapping.put("04fba94a49e89654", "04fba94a49e89654");
        mmpToMscMapping.put("d101834512037145", "d101834512037145");
        mmpToMscMapping.put("mmp_ffd0ee8b449c", "d1a4603ff20e40a7");
        mmpToMscMapping.put("36b82298bcd74343", "36b82298bcd74343");
    }

    /**
     * Set only after MSCEnvHelper reports it is inited, so a call made before that leaves a later
     * call free to load.
     */
    public static boolean initialized = false;

    /**
     * Returns a new map parsed from storage, so editing it persists nothing; use addMmpName to
     * store a pair.
     */
    public static Map<String, String> getMmpNameList() {
        return loadTwoStringMap(KEY_MMP_NAME_LIST, DebugManager2.appNameMap);
    }

    /**
     * A name that is already stored has its id replaced.
     */
    public static void addMmpName(String name, String appId) {
        addItemToTwoStringMap(KEY_MMP_NAME_LIST, name, appId);
    }

    /**
     * Seeds storage from mmpToMscMapping on the first call, then returns the stored pairs.
     */
    public static Map<String, String> getMmpMscMapping() {
        return loadTwoStringMap(KEY_MMP_MSC_MAPPING, DebugManager2.mmpToMscMapping);
    }

    /**
     * Replaces the target id if mmpId is already present.
     */
    public static void addMmpMscMapping(String mmpId, String mscId) {
        addItemToTwoStringMap(KEY_MMP_MSC_MAPPING, mmpId, mscId);
    }

    /**
     * Parses the stored string into a plain map. A missing or empty string first causes defaultMap
     * to be written as {k: {"appId": v}}. A stored "{}" is not empty, so it is not reseeded and
     * yields an empty map.
     */
    private static Map<String, String> loadTwoStringMap(String key, Map<String, String> defaultMap) {
        CIPStorageCenter storage = PreferenceUtils.getStorage(AppContextProvider.getAppContext());
        String jsonObjectStr = storage.getString(key, "");
        if (TextUtils.isEmpty(jsonObjectStr)) {
            JSONObject jsonObject = new JSONObject();
            try {
                for (Map.Entry<String, String> entry : defaultMap.entrySet()) {
                    String key2 = entry.getKey();
                    String value = entry.getValue();

                    JSONObject item = new JSONObject();
                    item.put("appId", value);
                    jsonObject.put(key2, item);
                }
            } catch (JSONException e) {
                ReporterLogger.logError("getTwoStringMap error", e);
            }
            jsonObjectStr = jsonObject.toString();
            // Writing the seed back means later calls and addItemToTwoStringMap see the defaults.
            storage.setString(key, jsonObjectStr);
        }
        Map<String, String> result = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonObjectStr);
            if (jsonObject.length() > 0) {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    JSONObject item = jsonObject.optJSONObject(k);
                    // Entries whose value is not an object, or whose appId is missing or empty,
                    // are skipped; {"x": {"appId": ""}} gives no entry.
                    if (item == null) continue;
                    String appId = item.optString("appId");
                    if (TextUtils.isEmpty(appId)) continue;
                    result.put(k, appId);
                }
            }
        } catch (JSONException e) {
            ReporterLogger.logError("getTwoStringMap error", e);
        }
        return result;
    }

    /**
     * Read-modify-write of one pair. If the key was never seeded, parsing the empty string throws
     * JSONException, which is logged, and the saved object holds only the new pair. Calling the
     * matching getter first keeps the defaults.
     */
    private static void addItemToTwoStringMap(String key, String name, String appId) {
        CIPStorageCenter storage = PreferenceUtils.getStorage(AppContextProvider.getAppContext());
        String jsonObjectStr = storage.getString(key, "");
        Map<String, String> result = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonObjectStr);
            if (jsonObject.length() > 0) {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    JSONObject item = jsonObject.optJSONObject(k);
                    if (item == null) continue;
                    String appI = item.optString("appId");
                    if (TextUtils.isEmpty(appI)) continue;
                    result.put(k, appI);
                }
            }
        } catch (JSONException e) {
            ReporterLogger.logError("addItemToTwoStringMap error", e);
        }
        // Put after parsing, so the new id overrides any stored id for the same name.
        result.put(name, appId);
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : result.entrySet()) {
                String key2 = entry.getKey();
                String value = entry.getValue();

                JSONObject item = new JSONObject();
                item.put("appId", value);

                jsonObject.put(key2, item);
            }
        } catch (JSONException e) {
            ReporterLogger.logError("addItemToTwoStringMap error", e);
        }
        jsonObjectStr = jsonObject.toString();
        storage.setString(key, jsonObjectStr);
    }

    /**
     * ---------------------------- 功能开关 ----------------------------
     */
    public static void setPreDownloadEnabled(boolean enabled) {
        // Only the preference changes; isPreDownloadEnabled reads it back with true as the
        // default.
        getSharedPreferences().edit().putBoolean(KEY_ENABLE_PRE_DOWNLOAD, enabled).apply();
    }

    /**
     * Saves the mode read back from DebugHelper, so the stored int always matches what DebugHelper
     * kept.
     */
    private static void setMultiProcess(int multiProcess) {
        DebugHelper.setMultiProcessMode(multiProcess);
        saveMultiProcessSetting();
    }

    private static void saveMultiProcessSetting() {
        getSharedPreferences().edit().putInt(KEY_DEBUG_MULTIPROCESS, DebugHelper.getMultiProcessMode()).apply();
    }

    /**
     * Uses the literal key "useMtWebView", which loadDebugSettings also reads; the two must stay
     * in sync.
     */
    public static void setUseMtWebView(boolean useMtWebView) {
        DebugHelper.useMtWebView = useMtWebView;
        getSharedPreferences().edit().putBoolean("useMtWebView", useMtWebView).apply();
    }

    /**
     * The Long value is read back at load only when DebugHelper.keepAliveTime is still null.
     */
    private static void setKeepAliveTime(long keepAliveTime) {
        DebugHelper.keepAliveTime = keepAliveTime;
        getSharedPreferences().edit().putLong(KEY_KEEP_ALIVE_TIME, keepAliveTime).apply();
    }

    /**
     * This preference can only turn DebugHelper.keepCachedVersion on at load, because it is OR'd
     * with the current value.
     */
    public static void setKeepCachedVersion(boolean keepCachedVersion) {
        DebugHelper.keepCachedVersion = keepCachedVersion;
        getSharedPreferences().edit().putBoolean(KEY_KEEP_CACHED_VERSION, keepCachedVersion).apply();
    }

    /**
     * The early return skips the write when DebugHelper already matches, so a preference that
     * differs from DebugHelper stays as it is.
     */
    public static void setMmpDebug(boolean debug) {
        if (DebugHelper.isDebug() == debug) {
            return;
        }
        DebugHelper.setDebug(debug);
        getSharedPreferences().edit().putBoolean(KEY_MMP_DEBUG, debug).apply();
    }

    public static boolean isPreDownloadEnabled() {
        return getSharedPreferences().getBoolean(KEY_ENABLE_PRE_DOWNLOAD, true);
    }

    /**
     * Separate from the CIP storage used by the JSON lists. It needs MSCEnvHelper's context to be
     * available.
     */
    public static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext());
    }

    /**
     * Boolean flags are OR'd, so a flag already true in DebugHelper stays true. Nullable fields
     * are filled only when null and the key exists. The debug flag is overwritten unconditionally.
     */
    public static void loadDebugSettings() {
        if (initialized) {
            return;
        }
        if (!MSCEnvHelper.isInited()) {
            return;
        }
        initialized = true;

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext());

        DebugHelper.setDebug(sp.getBoolean(KEY_MMP_DEBUG, false));
        DebugHelper.debugWebView = DebugHelper.debugWebView || sp.getBoolean(KEY_DEBUG_WEBVIEW, false);
        DebugHelper.debugV8Inspector = DebugHelper.debugV8Inspector || sp.getBoolean("debug_v8_inspector", false);

        DebugHelper.debugWebViewService = DebugHelper.debugWebViewService || sp.getBoolean(KEY_DEBUG_WEBVIEW_SERVICE, false);

        // keepAliveTime is boxed; the contains check keeps it null rather than 0 when nothing was
        // saved.
        if (DebugHelper.keepAliveTime == null && sp.contains(KEY_KEEP_ALIVE_TIME)) {
            DebugHelper.keepAliveTime = sp.getLong(KEY_KEEP_ALIVE_TIME, 0L);
        }

        DebugHelper.keepCachedVersion = DebugHelper.keepCachedVersion || sp.getBoolean(KEY_KEEP_CACHED_VERSION, false);

        if (widgetDefaultUrl == null) {
            widgetDefaultUrl = sp.getString(KEY_WIDGET_DEFAULT_URL, null);
        }

        if (DebugHelper.useMtWebView == null && sp.contains("useMtWebView")) {
            DebugHelper.useMtWebView = sp.getBoolean("useMtWebView", false);
        }

        // -1 means no mode set yet. An absent preference gives 0; a stored 1 or 2 also shows a
        // toast.
        if (DebugHelper.getMultiProcessMode() == -1) {
            DebugHelper.setMultiProcessMode(sp.getInt(KEY_DEBUG_MULTIPROCESS, 0));
            if (DebugHelper.getMultiProcessMode() == 1) {
                ToastUtils2.showToast("强制打开多进程");
            } else if (DebugHelper.getMultiProcessMode() == 2) {
                ToastUtils2.showToast("强制关闭多进程");
            }
        }
    }

    /**
     * Returns without doing anything below API N, because CompletableFuture needs N. It calls
     * Picasso.k(context).d() on the caller thread, then runs Picasso.j(context) on the executor
     * from Jarvis.obtainExecutor().
     */
    public static void resetPicasso(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        Picasso.k(context).d();
        CompletableFuture<Object> future = new CompletableFuture<>();
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public final void run() {
                Picasso.j(context);
                future.complete(new Object());
            }
        });
        try {
            // Blocks the calling thread until the runnable completes the future. Any failure of
            // get is rethrown wrapped in RuntimeException.
            future.get();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * A null input gives an empty map. Each prefix gets its display name by reverse lookup of
     * appNameMap values, using the static table and not the stored name list. For example, the
     * prefix "bike_mmp" gets the name mapped to it there, and an unknown prefix gets "".
     */
    public static Map<String, RouteConfig2> convertRouteConfig(Map<String, AppIdUtils.RouteEntry> config) {
        if (config == null) {
            return new HashMap<>();
        }
        ReporterLogger.logInfo(TAG, "convertRouteConfig config size: " + config.size() + ", config:" + config.keySet());
        Map<String, RouteConfig2> result = new HashMap<>();
        for (Map.Entry<String, AppIdUtils.RouteEntry> entry : config.entrySet()) {
            String prefix = entry.getKey();
            AppIdUtils.RouteEntry routeEntry = entry.getValue();
            String appName = "";
            // Stops at the first matching value; HashMap iteration order decides which name is
            // taken if ids repeat.
            for (Map.Entry<String, String> stringStringEntry : appNameMap.entrySet()) {
                String tempAppName = stringStringEntry.getKey();
                String tempPrefix = stringStringEntry.getValue();
                if (tempPrefix.equals(prefix)) {
                    appName = tempAppName;
                    break;
                }
            }
            result.put(prefix, new RouteConfig2(appName, routeEntry.appId, routeEntry.appLifeCyclePersist));
        }
        ReporterLogger.logInfo(TAG, "convertRouteConfig result size: " + result.size() + ", result:" + result.keySet());
        return result;
    }

    /**
     * Writes {prefix: {appName, appId, appLifeCyclePersist}} to CIP storage. On a JSONException it
     * logs and still saves the entries built so far.
     */
    public static void saveRouteConfig(Map<String, RouteConfig2> config) {
        JSONObject root = new JSONObject();
        try {
            for (Map.Entry<String, RouteConfig2> entry : config.entrySet()) {
                String prefix = entry.getKey();
                RouteConfig2 appRoute = entry.getValue();
                JSONObject item = new JSONObject();
                item.put("appName", appRoute.appName);
                item.put("appId", appRoute.appId);
                item.put("appLifeCyclePersist", appRoute.appLifeCyclePersist);
                root.put(prefix, item);
            }
        } catch (JSONException e) {
            ReporterLogger.logError("setMMPRouteConfigToString error", e);
        }
        String result = root.toString();
        PreferenceUtils.getStorage(AppContextProvider.getAppContext()).setString(KEY_MMP_MSC_ROUTE_CONFIG, result);
    }

    /**
     * An empty stored string builds the config from AppIdUtils and persists it, so later calls
     * keep that snapshot. A non-empty string returns null when the JSON is "{}" or malformed. It
     * also returns null when the first conversion was empty, since "{}" is then saved.
     */
    public static Map<String, RouteConfig2> getRouteConfig() {
        String resultStr = PreferenceUtils.getStorage(AppContextProvider.getAppContext()).getString(KEY_MMP_MSC_ROUTE_CONFIG, "");
        if (TextUtils.isEmpty(resultStr)) {
            Map<String, AppIdUtils.RouteEntry> routeConfig = AppIdUtils.getRouteConfig();
            Map<String, RouteConfig2> result = convertRouteConfig(routeConfig);
            saveRouteConfig(result);
            return result;
        }
        Map<String, RouteConfig2> result = null;
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            if (jsonObject.length() > 0) {
                // The map is created only when the object has entries, which is why null rather
                // than an empty map comes back otherwise.
                result = new HashMap<>();
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    JSONObject item = jsonObject.optJSONObject(k);
                    if (item == null) continue;
                    String appId = item.optString("appId");
                    // Entries without an appId are dropped. A missing appLifeCyclePersist becomes
                    // false, and a missing appName becomes "" through optString.
                    if (TextUtils.isEmpty(appId)) continue;
                    String appName = item.optString("appName");
                    boolean appLifeCyclePersist = item.optBoolean("appLifeCyclePersist", false);
                    result.put(k, new RouteConfig2(appName, appId, appLifeCyclePersist));
                }
            }
        } catch (JSONException e) {
            ReporterLogger.logError("MSCMPRouterManager processConfig error", e);
        }
        return result;
    }

    /**
     * Adding an app already in the set changes nothing; the whole set is written back.
     */
    public static void addEnableMMPToMSCApp(String app) {
        ReporterLogger.logInfo(TAG, "addEnableMMPToMSCApp:", app);
        Set<String> set = getEnableMMPToMSCSet();
        set.add(app);
        PreferenceUtils.getStorage(AppContextProvider.getAppContext()).setStringSet(KEY_ENABLE_MMP_TO_MSC_SET, set);
    }

    public static void removeEnableMMPToMSCApp(String app) {
        ReporterLogger.logInfo(TAG, "removeEnableMMPToMSCApp:", app);
        Set<String> set = getEnableMMPToMSCSet();
        set.remove(app);
        PreferenceUtils.getStorage(AppContextProvider.getAppContext()).setStringSet(KEY_ENABLE_MMP_TO_MSC_SET, set);
    }

    /**
     * An empty HashSet is returned when nothing has been stored.
     */
    public static Set<String> getEnableMMPToMSCSet() {
        return PreferenceUtils.getStorage(AppContextProvider.getAppContext()).getStringSet(KEY_ENABLE_MMP_TO_MSC_SET, new HashSet<>());
    }

    /**
     * Defaults to false when the flag has never been written.
     */
    public static boolean isEnableMMPToMSCSetInit() {
        return PreferenceUtils.getStorage(AppContextProvider.getAppContext()).getBoolean(KEY_ENABLE_MMP_TO_MSC_SET_INIT, false);
    }

    /**
     * Defaults to true when the flag has never been written.
     */
    public static boolean isCustomConfigMmp2Msc() {
        return PreferenceUtils.getStorage(AppContextProvider.getAppContext()).getBoolean(KEY_ENABLE_CUSTOM_CONFIG_MMP2MSC, true);
    }

    /**
     * Route entry holding a display name, target app id and persistence flag. It is built by
     * convertRouteConfig and getRouteConfig and serialized by saveRouteConfig.
     */
    public static final class RouteConfig2 {
        public String appName = "";
        public String appId = "";
        // mmp声明周期是否需要跟随进程保活
        public boolean appLifeCyclePersist = false;

        public RouteConfig2(String appName, String appId, boolean appLifeCyclePersist) {
            this.appName = appName;
            this.appId = appId;
            this.appLifeCyclePersist = appLifeCyclePersist;
        }
    }

}
