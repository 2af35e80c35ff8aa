/*
 * Keeps an in-memory table of entry-gray rules delivered by Horn, which decides when a page URL
 * should be routed to a mini-app instead of its usual page. The main process registers the Horn
 * key, rebuilds the table from each update and then broadcasts a change inside the app package.
 * Sub-processes read the Horn cache at start and again on each broadcast, so every process
 * rebuilds its own copy through the same callback. Lookups go through the router filter and the
 * synchronized query methods, which share the table under this object's monitor.
 */
package com.meituan.doraemon.sdk.ab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.update.BundleUpdateStore;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.entry.GrayMiniAppConfig;
import com.meituan.doraemon.sdk.ab.entry.GrayRouterFilter;
import com.meituan.doraemon.sdk.ab.entry.IMiniAppEntryGray;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.sankuai.meituan.multiprocess.process.ProcessManager;
import com.sankuai.meituan.router.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Horn下发入口灰度配置
 */
public class MiniAppEntryGrayHornV2 implements IMCTranslateUriToMiniAppUri, IMiniAppEntryGray {

    private static final String TAG = "MiniAppEntryGrayHornV2";
    private static volatile MiniAppEntryGrayHornV2 instance;

    /**
     * Maps a base URL (the part before '?') to the rules that target it; reads and writes hold
     * this object's monitor, including the Horn callback.
     */
    private Map<String, Set<MiniAppGrayEntryConfig>> mEntryConfigMap = null;
    private GrayRouterFilter grayRouterFilter;
    private boolean inited;

    public boolean isInited() {
        return inited;
    }

    public MiniAppEntryGrayHornV2() {
        mEntryConfigMap = new HashMap<>();
        grayRouterFilter = new GrayRouterFilter(this);
    }

    /**
     * Double-checked lazy singleton; the volatile field makes a fully built instance visible to
     * other threads.
     */
    public static MiniAppEntryGrayHornV2 getInstance() {
        if (instance == null) {
            synchronized (MiniAppEntryGrayHornV2.class) {
                if (instance == null) {
                    instance = new MiniAppEntryGrayHornV2();
                }
            }
        }
        return instance;
    }

    /**
     * uri经过灰度路由，返回结果uri可能是小程序uri，也可能是原生uri
     */
    @UiThread
    @Override
    public Uri translateUriToMiniAppUri(Uri uri, boolean open) {
        // Delegates to the filter, which was built around this object and queries the rule table
        // through it.
        return grayRouterFilter.translateUriToMiniAppUri(uri, open);
    }

    private void internalRegister() {
        // Shared by both process paths: the main process gets it from Horn, and sub-processes get
        // it from cache reads and broadcasts.
        HornCallback hornCallback = new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                MCLog.logan(TAG, "Globals HornCallback result:" + result);
                // Holds the same monitor as the lookup methods, so a query never sees a
                // half-rebuilt table.
                synchronized (MiniAppEntryGrayHornV2.this) {
                    if (enable) {
                        // An enabled update with an empty payload keeps the current table and
                        // sends no broadcast.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                // Gson turns nested JSON objects into maps, so each value is the
                                // raw rule object for one config key; a JSON syntax error throws
                                // here, before the table is cleared, and the previous rules
                                // survive.
                                HashMap<String, Map> grayConfig = new Gson().fromJson(result, HashMap.class);
                                // Clears before rebuilding, so a key left out of the new payload
                                // loses its rules; an exception in a later step leaves only the
                                // keys parsed so far.
                                removeAllEntryGrayUrls();
                                if (grayConfig != null && grayConfig.size() > 0) {
                                    checkGrayConfigItemFormat(grayConfig);
                                    Set<String> grayConfigKeys = grayConfig.keySet();
                                    for (String configKey : grayConfigKeys) {
                                        if (!TextUtils.isEmpty(configKey)) {
                                            // A value of the wrong JSON type makes a cast throw,
                                            // and the catch below then skips the remaining keys.
                                            parseMiniAppEntryGrayConfig(configKey, grayConfig.get(configKey));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                checkJSONFormat(e, result);
                                MCLog.codeLog(TAG, e);
                            }

                            // Only the main process broadcasts, so a sub-process re-reading the
                            // cache does not trigger further broadcasts; the broadcast is sent
                            // even after a parse error.
                            if (ProcessManager.isMainProcess(MCEnviroment.getAppContext())) {
                                sendGrayChangedBroadcast();
                            }
                        }
                    } else {
                        // A disabled Horn switch removes every rule.
                        removeAllEntryGrayUrls();
                    }
                }
                MCLog.logan(TAG, "Globals HornCallback parse end");

            }
        };
        // Sub-processes never register with Horn themselves; they depend on the main process
        // broadcasting after each update.
        if (ProcessManager.isSubProcess(MCEnviroment.getAppContext())) {
            //注册灰度更新广播
            registerGrayChangedReceiver(hornCallback);
            //读取Horn缓存
            MCHorn.accessCache(getGloablEntryGrayConfigKey(), hornCallback);
        } else if (ProcessManager.isMainProcess(MCEnviroment.getAppContext())) {
            MCHorn.register(getGloablEntryGrayConfigKey(), hornCallback);
            MCLog.logan(TAG, "Globals register init");
        }
    }

    /**
     * Horn注册
     */
    @UiThread
    public void register() {
        internalRegister();
        // Set only after registration is issued; the sub-process receiver and the broadcast are
        // posted to the UI thread and may still be pending.
        inited = true;
    }

    /**
     * 需要通知灰度变化
     */
    private void sendGrayChangedBroadcast() {
        MCThreadUtil.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                //灰度配置变更
                Intent intent = new Intent("app:entry_gray_changed");
                //进行显式广播
                intent.setPackage(MCEnviroment.getAppContext().getPackageName());
                // The package restriction keeps the broadcast inside this app, and a send failure
                // is logged instead of thrown.
                try {
                    MCEnviroment.getAppContext().sendBroadcast(intent);
                } catch (Throwable e) {
                    MCLog.codeLog(TAG, e);
                }
            }
        });
    }

    /**
     * 全局灰度配置变更注册监听
     */
    private void registerGrayChangedReceiver(final HornCallback callback) {
        MCThreadUtil.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent != null) {
                            String packageName = intent.getAction();
                            // Re-reads the cached value rather than trusting any intent data, then
                            // runs the shared callback.
                            if ("app:entry_gray_changed".equals(packageName)) {
                                MCHorn.accessCache(getGloablEntryGrayConfigKey(), callback);
                            }
                        }
                    }
                };

                IntentFilter intentFilter = new IntentFilter("app:entry_gray_changed");
                try {
                    MCEnviroment.getAppContext().registerReceiver(broadcastReceiver, intentFilter);
                } catch (Exception e) {
                    MCLog.codeLog(TAG, e);
                }
            }
        });
    }

    /**
     * Reads the raw keys global, enable, entry and urls; missing boolean keys count as false, and
     * a disabled rule adds nothing to the table.
     */
    private void parseMiniAppEntryGrayConfig(String miniAppId, Map configMap) {
        if (configMap != null && configMap.size() > 0) {
            MiniAppGrayEntryConfig miniAppGrayEntryConfig = new MiniAppGrayEntryConfig();
            miniAppGrayEntryConfig.global = Boolean.TRUE.equals((Boolean) configMap.get("global"));
            miniAppGrayEntryConfig.enable = Boolean.TRUE.equals((Boolean) configMap.get("enable"));
            miniAppGrayEntryConfig.entry = (String) configMap.get("entry");
            miniAppGrayEntryConfig.urls = (List<String>) configMap.get("urls");
            if (miniAppGrayEntryConfig.enable) {
                putEntryGrayUrl(miniAppId, miniAppGrayEntryConfig.urls, miniAppGrayEntryConfig);
            }
        }
    }

    private void removeAllEntryGrayUrls() {
        mEntryConfigMap.clear();
    }

    @Override
    public synchronized boolean checkExistGrayEntryByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return mEntryConfigMap.containsKey(url);
    }

    /*
    通过url和params查找灰度小程序和入口
     */
    @Override
    public synchronized GrayMiniAppConfig getEntryGrayUrl(String hostBundleName, String url, Map<String, String> params, boolean isHostCheckMiniApp) {

        // Finds the rule for a base URL whose query parameters are all present in params, then
        // checks it is enabled, names a mini-app and, when isHostCheckMiniApp is set, that the
        // host's bundle for that mini-app is loaded or downloaded.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Set<MiniAppGrayEntryConfig> subEntryConfigSet = mEntryConfigMap.get(url);
        MiniAppGrayEntryConfig entryConfig = null;
        if (subEntryConfigSet != null && subEntryConfigSet.size() > 0) {
            for (MiniAppGrayEntryConfig subEntryConfig : subEntryConfigSet) {
                // The first rule in set iteration order whose parameters match wins; a rule with
                // no parameters matches any params.
                if (urlParamKeysValuesContains(subEntryConfig.paramKeysValues, params)) {
                    entryConfig = subEntryConfig;
                    break;
                }
            }
        }

        if (entryConfig == null || !entryConfig.enable || TextUtils.isEmpty(entryConfig.miniAppId)
                || (isHostCheckMiniApp && !checkBundleValideByName(hostBundleName, entryConfig.miniAppId))) {
            return null;
        }

        GrayMiniAppConfig grayMiniAppConfig = new GrayMiniAppConfig();
        grayMiniAppConfig.miniAppId = entryConfig.miniAppId;

        // Global rules and rules without an entry return only the mini-app id, leaving the entry
        // unset.
        if (entryConfig.global || TextUtils.isEmpty(entryConfig.entry)) {
            return grayMiniAppConfig;
        } else {
            grayMiniAppConfig.entry = entryConfig.entry;
            return grayMiniAppConfig;
        }
    }

    /**
     * 检查BundleName是否生效
     */
    private boolean checkBundleValideByName(String mainBundleName, String assMiniAppId) {
        // Valid when either the bundle manager or the update store knows the derived bundle name;
        // a failure is logged with both names.
        String bundleName = CommonUtils.convertToBundleName(mainBundleName, assMiniAppId);
        boolean valide = MRNBundleManager.sharedInstance().getBundle(bundleName) != null ||
                BundleUpdateStore.getBundle(bundleName) != null;
        MCLog.logan(TAG, "checkBundleValideByName: " + valide);
        if (!valide) {
            MCLog.codeLog(TAG, "bundle不可用：" + mainBundleName + ", " + assMiniAppId);
        }
        return valide;
    }

    /**
     * 增加url
     *
     * @param grayUrlList 支持url列表
     */
    private void putEntryGrayUrl(@NonNull String globalKey, List<String> grayUrlList, @NonNull MiniAppGrayEntryConfig config) {
        // Each URL is split into a base URL and its query parameters, so one rule becomes one
        // element per URL, keyed by base URL in the table.
        if (grayUrlList == null || grayUrlList.isEmpty()) {
            return;
        }
        //记录所有有效url, 用于URI Handler注册过滤
        Set<String> urlToChecks = new HashSet<>();

        for (String url : grayUrlList) {
            if (TextUtils.isEmpty(url)) {
                //可能为空
                continue;
            }
            String[] urlAndParams = url.split("\\?");
            if (urlAndParams.length == 0) {
                continue;
            }
            String baseUrl = urlAndParams[0];
            Set<MiniAppGrayEntryConfig> subEntryConfigSet = mEntryConfigMap.get(baseUrl);
            if (subEntryConfigSet == null) {
                subEntryConfigSet = new HashSet<>();
            }
            // Every URL gets its own copy, so each one can carry its own baseUrl and parameter
            // map.
            MiniAppGrayEntryConfig subEntryConfig = config.clone();
            // The mini-app id is the text between the fixed prefix and the next underscore, so
            // "gray_min_app_config_abc_v2" yields "abc".
            subEntryConfig.miniAppId = globalKey.substring("gray_min_app_config_".length()).split("_")[0];
            subEntryConfig.baseUrl = baseUrl;
            subEntryConfig.paramKeysValues = new HashMap<>();

            if (urlAndParams.length > 1) {
                //分离参数
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    Set<String> keys = uri.getQueryParameterNames();
                    if (keys != null && !keys.isEmpty()) {
                        for (String key : keys) {
                            String value = uri.getQueryParameter(key);
                            // getQueryParameter returns the decoded first value when a key
                            // repeats.
                            subEntryConfig.paramKeysValues.put(key, value);
                        }
                    }
                }
            }

            // Equality uses only baseUrl and parameters, so if two mini-apps list the same URL and
            // parameters, add keeps whichever was put first.
            subEntryConfigSet.add(subEntryConfig);
            mEntryConfigMap.put(baseUrl, subEntryConfigSet);
            urlToChecks.add(baseUrl);
        }

        // Only the base URLs of this one rule are handed on for route registration.
        updateRouteHandler(urlToChecks);
    }

    private synchronized void printToLogan() {
        MCLog.logan(TAG, "registerRouteHandler,  entryConfigMap: " + mEntryConfigMap.toString());
    }

    /**
     * 获取Horn下发的灰度配置信息
     *
     * @param miniAppId 要查询配置的小程序ID
     */
    public synchronized String getHornConfig(String miniAppId) {
        // Collects every base URL that has at least one rule for this mini-app, serialising the
        // whole set for that URL, including other mini-apps' rules that share it.
        if (TextUtils.isEmpty(miniAppId)) {
            return "";
        }
        Map<String, Set<MiniAppGrayEntryConfig>> miniAppIdMap = new HashMap<>();
        for (Map.Entry<String, Set<MiniAppGrayEntryConfig>> entry : mEntryConfigMap.entrySet()) {
            for (MiniAppGrayEntryConfig item : entry.getValue()) {
                if (TextUtils.equals(item.miniAppId, miniAppId)) {
                    miniAppIdMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Gson().toJson(miniAppIdMap);
    }

    /**
     * 获取Horn下发的灰度配置内容
     *
     */
    public synchronized Map<String, Set<MiniAppGrayEntryConfig>> getGrayConfigMap() {
        // Copies the map and each set, so callers can change them without touching the table; the
        // rule objects themselves are shared.
        if (mEntryConfigMap.isEmpty()) {
            return new HashMap<>();
        }
        Map<String, Set<MiniAppGrayEntryConfig>> newMap = new HashMap<>(mEntryConfigMap.size());
        for (String key : mEntryConfigMap.keySet()) {
            newMap.put(key, new HashSet<>(mEntryConfigMap.get(key)));
        }
        return newMap;
    }

    /**
     * 更新要检查灰度的列表
     *
     * @param urls 需要处理的url列表
     */
    private void updateRouteHandler(final Set<String> urls) {
        if (urls.size() > 0) {
            // Filter registration and logging are posted to the UI thread; printToLogan takes this
            // object's monitor there.
            MCThreadUtil.executeOnUiThread(new Runnable() {
                @Override
                public void run() {
                    grayRouterFilter.registerRouteHandler(urls);
                    try {
                        printToLogan();
                    } catch (Exception e) {
                        MCLog.codeLog(TAG, e);
                    }
                    checkGrayRegisterUrlToPageRouter(urls);
                }
            });
            // Called directly on the current thread rather than inside the posted task.
            grayRouterFilter.checkProcessIntent();
        }
    }

    private String getGloablEntryGrayConfigKey() {
        // The Horn key depends on the app category id, so each category reads its own config.
        return "doraemon_gray_app_config_" + MCEnviroment.getAppCatId();
    }

    /**
     * 灰度配置参数是否满足
     */
    public boolean urlParamKeysValuesContains(Map<String, String> configKeysValues, Map<String, String> inputKeysValues) {
        // True when every configured key has an equal value in the input; for example config {a=1}
        // matches input {a=1, b=2} but not {a=2} or an empty input.
        if (configKeysValues == null || configKeysValues.isEmpty()) {
            return true;
        }

        if (inputKeysValues == null) {
            return false;
        }

        if (configKeysValues == inputKeysValues) {
            return true;
        }

        // A config with more keys than the input cannot be contained, so the loop is skipped.
        if (configKeysValues.size() > inputKeysValues.size()) {
            return false;
        }

        for (String key : configKeysValues.keySet()) {
            String value = configKeysValues.get(key);
            String inputValue = inputKeysValues.get(key);
            if (!TextUtils.equals(value, inputValue)) {

                return false;
            }
        }
        return true;
    }

    private void checkJSONFormat(Exception e, String jsonString) {
        // Only debug builds report, and only when the payload was not valid JSON.
        if (MCDebug.isDebug()) {
            if (e instanceof JsonSyntaxException) {
                MCLog.report("入口灰度", "Horn下发的配置不是JSON字符串", jsonString);
            }
        }
    }

    /**
     * 校验Horn下发的灰度配置信息的格式
     *
     * @param configMap
     */
    private void checkGrayConfigItemFormat(@NonNull Map<String, Map> configMap) {
        // Debug-only check that reports each malformed rule once, without changing what gets
        // parsed.
        if (!MCDebug.isDebug()) {
            return;
        }
        Set<String> keys = configMap.keySet();
        // The set's equality on baseUrl and empty parameters means a rule added for several bad
        // URLs is reported once.
        Set<MiniAppGrayEntryConfig> set = new HashSet<>(1);
        for (String key : keys) {
            Map<String, Object> item = configMap.get(key);
            if (item != null && item.size() > 0) {
                MiniAppGrayEntryConfig config = new MiniAppGrayEntryConfig();
                config.global = Boolean.TRUE.equals((Boolean) item.get("global"));
                config.enable = Boolean.TRUE.equals((Boolean) item.get("enable"));
                config.entry = (String) item.get("entry");
                config.urls = (List<String>) item.get("urls");
                config.miniAppId = key.substring("gray_min_app_config_".length()).split("_")[0];
                // Uses the first URL, or the mini-app id when there are none, as the key that
                // identifies the rule in the report.
                config.baseUrl = config.urls != null && !config.urls.isEmpty() ? config.urls.get(0) : config.miniAppId;
                config.paramKeysValues = new HashMap<>();

                if (!item.containsKey("global")) {
                    set.add(config);
                    continue;
                }
                if (!item.containsKey("enable")) {
                    set.add(config);
                    continue;
                }
                if (!item.containsKey("urls")) {
                    set.add(config);
                    continue;
                }
                List<String> urlList = (List<String>) item.get("urls");
                if (urlList == null || urlList.isEmpty()) {
                    set.add(config);
                    continue;
                }
                // Each bad URL marks the rule and checking moves to the next URL.
                for (String url : urlList) {
                    if (url.startsWith(MCEnviroment.getAppH5Url())) {
                        //不支持H5
                        set.add(config);
                        continue;
                    }
                    if (url.startsWith(CommonUtils.getDefaultMiniAppPageUrl())) {
                        set.add(config);
                        continue;
                    }

                    // A URL without both scheme and authority cannot be matched by base URL.
                    Uri uri = Uri.parse(url);
                    if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getAuthority())) {
                        //不合法的URL
                        set.add(config);
                        continue;
                    }
                    // Native URLs that open an MRN page must carry all three of the mrn_biz,
                    // mrn_entry and mrn_component parameters.
                    if (url.startsWith(MCEnviroment.getNativePrefix()) && url.contains("/mrn")) {
                        Set<String> nativeParams = uri.getQueryParameterNames();
                        if (!nativeParams.contains("mrn_biz") || !nativeParams.contains("mrn_entry") || !nativeParams.contains("mrn_component")) {
                            set.add(config);
                        }
                    }
                }
            }
        }
        if (!set.isEmpty()) {
            MCLog.report("入口灰度", "灰度下发的配置存在问题", set.toString());
        }
    }

    /**
     * 需要记录下来更新注册情况
     */
    private void checkGrayRegisterUrlToPageRouter(Set<String> urls) {
        if (!MCDebug.isDebug()) {
            return;
        }
        f.a(urls);
    }

    /**
     * One rule for a single base URL and parameter set; it is an inner class, so each instance
     * holds a reference to the owning singleton.
     */
    public class MiniAppGrayEntryConfig implements Cloneable {
        public boolean global;
        public String baseUrl;
        public boolean enable;
        public List<String> urls;
        public String entry;
        public String miniAppId;
        @NonNull
        public Map<String, String> paramKeysValues;

        @Override
        public MiniAppGrayEntryConfig clone() {

            try {
                // The shallow copy shares paramKeysValues, which putEntryGrayUrl replaces at once,
                // while urls gets a fresh list so copies do not share it.
                MiniAppGrayEntryConfig grayEntryConfig = (MiniAppGrayEntryConfig) super.clone();
                grayEntryConfig.urls = new ArrayList<>(this.urls);
                return grayEntryConfig;
            } catch (CloneNotSupportedException e) {
                return null;
            }

        }

        @Override
        public int hashCode() {
            // Parameters are summed as key-hash XOR value-hash, so map order does not change the
            // result, matching equals, which ignores order.
            int result = 17;
            if (baseUrl != null) {
                result = 31 * result + baseUrl.hashCode();
            }
            if (paramKeysValues != null && paramKeysValues.size() > 0) {
                for (String key : paramKeysValues.keySet()) {
                    String value = paramKeysValues.get(key);
                    result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
                }
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Identity covers only baseUrl and parameters; enable, entry, global and miniAppId are
            // left out.
            if (!(o instanceof MiniAppGrayEntryConfig)) {
                return false;
            }
            MiniAppGrayEntryConfig rhs = (MiniAppGrayEntryConfig)o;
            if (!TextUtils.equals(baseUrl, rhs.baseUrl)) {
                return false;
            }
            // The same map object, or both null, counts as equal without comparing entries.
            if (paramKeysValues == rhs.paramKeysValues) {
                return true;
            }
            if (paramKeysValues.size() != rhs.paramKeysValues.size()) {
                return false;
            }

            if (paramKeysValues.isEmpty()) {
                return true;
            }

            // Sizes are already equal here, so checking each key on one side is enough to show the
            // maps match.
            for (String key : paramKeysValues.keySet()) {
                String value = paramKeysValues.get(key);
                String compareValue = rhs.paramKeysValues.get(key);
                if (!TextUtils.equals(value, compareValue)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("GrayEntryConfig[ ");
            stringBuilder.append("baseUrl:").append(baseUrl).append(" , ");
            stringBuilder.append("enable:").append(enable).append(" , ");
            stringBuilder.append("global:").append(global).append(" , ");
            stringBuilder.append("entry:").append(entry).append(" , ");
            stringBuilder.append("miniAppId:").append(miniAppId).append(" ****** ");
            // Lists every raw URL of the rule with its index, so a report shows which URLs the
            // rule carried.
            if (urls != null && urls.size() > 0) {
                for (int i = 0; i < urls.size(); i++) {
                    stringBuilder.append("url" + i).append(": " + urls.get(i)).append(" ****** ");
                }
            }
            if (paramKeysValues != null) {
                stringBuilder.append(paramKeysValues.toString());
            }
            stringBuilder.append(" ]");
            return stringBuilder.toString();
        }

    }

}
