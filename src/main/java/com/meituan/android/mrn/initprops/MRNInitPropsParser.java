/*
 * Loads a bundle's init-props JSON config, resolves its values into a parameter map and hands the
 * map to a callback. loadAndParse is the synchronized entry point: it picks the component file or
 * the default file, loads it once per file name, runs the config's hook APIs, then resolves each
 * string value as a template against the hook results, the URI and shared app and device
 * parameters. Parsed configs and load flags are kept per parser instance, while the common
 * parameters are static and shared by all instances. The callback gets (0,0) on success, (1,2)
 * when loading failed and nothing resolved, and (1,3) on any thrown error, the codes
 * InitPropsResultHolder maps to messages.
 */
package com.meituan.android.mrn.initprops;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.config.AppInfo2;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.mrn.debug.interfaces.DebugConfigProvider;
import com.meituan.android.mrn.dynamicparam.DynamicParamResolver;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.msi.ApiInvocation;
import com.meituan.android.mrn.msi.MRNMsiApiStepInfo;
import com.meituan.android.mrn.msi.MsiApiManager;
import com.meituan.android.mrn.utils.FileSizeUtils;
import com.meituan.dio.easy.DioFile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 初始化参数解析类，负责配置文件加载、api hook调用和模板参数解析
 */
public class MRNInitPropsParser {

    public static final String TAG = "[MRNInitPropsParser]";
    public static final String INIT_PROPS_FILE_NAME = "init_properties.json";
    /**
     * A component file name is prefix + componentName + suffix, e.g. "home" gives
     * init_properties_home.json.
     */
    public static final String INIT_PROPS_PREFIX = "init_properties_";
    public static final String JSON_SUFFIX = ".json";
    public static final Gson GSON = new Gson();

    public Context context;
    public MRNBundle bundle;
    /**
     * True once a load of that file name was attempted, whether or not parsing succeeded; later
     * calls skip reading and use configs.
     */
    public ConcurrentHashMap<String, Boolean> loadedFlags;
    /**
     * Keyed by file name; a component file name can point to the same object as the default file
     * when that config was borrowed.
     */
    public ConcurrentHashMap<String, MRNInitPropsConfig> configs;
    /**
     * Created lazily on first use and then reused, keeping the Activity reference from that first
     * call.
     */
    public MsiApiManager apiHookHandler;

    public MRNInitPropsParser(MRNBundle bundle, Context context) {
        this.bundle = bundle;
        this.context = context;
        this.loadedFlags = new ConcurrentHashMap<>();
        this.configs = new ConcurrentHashMap<>();
    }

    /**
     * 公共参数
     */
    public static volatile ConcurrentHashMap<String, Object> commonParams;

    /**
     * Builds the static map once under the class lock with double-checked locking, so concurrent
     * first callers create it only once.
     */
    private static Map<String, Object> getCommonParams() {
        if (commonParams == null) {
            synchronized (MRNInitPropsParser.class) {
                if (commonParams == null) {
                    ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
                    AppInfo2 appInfo = AppInfoProvider.getAppInfo();
                    if (appInfo != null) {
                        params.put("uuid", appInfo.getUUID());
                        params.put("appId", appInfo.getAppId());
                        params.put("appName", appInfo.getAppName());
                        params.put("appVersion", appInfo.getVersion());
                        params.put("buildNumber", appInfo.getBuildNumber());
                    }
                    params.put("mrnVersion", "3.1228.403-wme-2");
                    params.put("osVersion", Build.VERSION.RELEASE);
                    params.put("deviceManufacturer", Build.BRAND);
                    params.put("deviceModel", Build.MODEL);
                    commonParams = params;
                }
            }
        }
        // Rewritten on every call, so the map carries the current UUID rather than only the one
        // seen at first build; empty string when there is no app info.
        commonParams.put("uuid", AppInfoProvider.getAppInfo() != null ? AppInfoProvider.getAppInfo().getUUID() : "");
        return commonParams;
    }

    /**
     * 同步加载并解析参数
     */
    public final synchronized void loadAndParse(WeakReference<Activity> weakReference, String componentName, Uri uri,
                                                InitPropsCallback callback) {
        String fileName = null;
        MRNMsiApiStepInfo stepInfo = null;
        try {
            // The step timing covers only the config load; cost is set before any hook runs.
            stepInfo = new MRNMsiApiStepInfo("MRNInitPropsLoad", "mrn");
            stepInfo.startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(componentName)) {
                fileName = String.format("%s%s%s", INIT_PROPS_PREFIX, componentName, JSON_SUFFIX);
            } else {
                fileName = INIT_PROPS_FILE_NAME;
            }

            boolean ret;
            // For a file already attempted, ret is true even if the earlier parse failed, so a
            // failure is reported only on the first call.
            if (loadedFlags.get(fileName) != null && loadedFlags.get(fileName)) {
                ret = true;
            } else {
                // For bundleType -1 in debug mode the content comes from the debug config provider
                // instead of the bundle directory.
                if (bundle.bundleType == -1 && DebugMode.isDebug()) {
                    ret = parseConfig(DebugConfigProvider.getInstance().getFileContent(fileName), fileName);
                } else {
                    ret = loadPropsFile(componentName, fileName);
                }
                // Set after the attempt whatever ret is, so a failed parse is not retried.
                loadedFlags.put(fileName, true);
            }
            stepInfo.cost = System.currentTimeMillis() - stepInfo.startTime;

            MRNInitPropsConfig config = configs.get(fileName);
            Map<String, ApiInvocation> hookResultsMap = null;
            Map<String, Object> paramMap = new HashMap<>();
            // A missing config or an empty initProps gives an empty parameter map.
            if (config != null && config.initProps != null && config.initProps.size() > 0) {
                if (config.hook != null && config.hook.size() > 0) {
                    hookResultsMap = getApiHookHandler(weakReference).fetchHookResultsMode(config.hook, uri, true);
                }
                hookResultsMap = hookResultsMap == null ? new HashMap<>() : hookResultsMap;
                JsonObject initPropsJson = config.initProps;
                for (String key : initPropsJson.keySet()) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    JsonElement element = initPropsJson.get(key);
                    boolean handled = false;
                    // Only string values are treated as templates; numbers, booleans, objects and
                    // arrays go in unchanged as Gson elements, and a template that resolves to
                    // null drops its key.
                    if (element.isJsonPrimitive() && ((JsonPrimitive) element).isString()) {
                        Object value = DynamicParamResolver.resolveTemplate(((JsonPrimitive) element).getAsString(),
                                hookResultsMap, config.hook, uri, getApiHookHandler(weakReference),
                                getCommonParams());
                        if (value != null) {
                            paramMap.put(key, value);
                        }
                        handled = true;
                    }
                    if (!handled) {
                        paramMap.put(key, element);
                    }
                }
            }
            if (callback != null) {
                List<MRNMsiApiStepInfo> stepInfos = new ArrayList<>();
                stepInfos.add(stepInfo);
                // The step list starts with the load step and adds each hook invocation's step
                // info when present.
                if (hookResultsMap != null && hookResultsMap.size() > 0) {
                    for (Map.Entry<String, ApiInvocation> entry : hookResultsMap.entrySet()) {
                        if (entry.getValue() != null && entry.getValue().stepInfo != null) {
                            stepInfos.add(entry.getValue().stepInfo);
                        }
                    }
                }
                // Failure is reported only when the load failed and nothing resolved, e.g.
                // malformed component JSON stores no config, leaves paramMap empty and gives
                // (1,2).
                if (!ret && paramMap.isEmpty()) {
                    callback.onInitPropsResult(1, 2, paramMap, stepInfos);
                } else {
                    callback.onInitPropsResult(0, 0, paramMap, stepInfos);
                }
            }
        } catch (Throwable e) {
            // Any throwable is reported as code 3 with null props and steps.
            if (callback != null) {
                callback.onInitPropsResult(1, 3, null, null);
            }
            FLog.d(TAG, "loadConfigAndParser error", e);
        }
    }

    /**
     * Called only from within loadAndParse, whose lock guards this lazy creation.
     */
    private MsiApiManager getApiHookHandler(WeakReference<Activity> weakReference) {
        if (apiHookHandler == null) {
            apiHookHandler = new MsiApiManager(weakReference, bundle);
        }
        return apiHookHandler;
    }

    private boolean loadPropsFile(String componentName, String fileName) {
        boolean ret = true;
        DioFile propsFile = new DioFile(bundle.getBundlePath(), fileName);
        if (!propsFile.exists()) {
            // A missing default file counts as success with no config.
            if (TextUtils.equals(fileName, INIT_PROPS_FILE_NAME)) {
                // 组件化时，默认文件不存在时不返回失败
                ret = true;
            } else {
                // The component file is missing, so the default file is parsed here unless a load
                // of it was already marked.
                if (loadedFlags.get(INIT_PROPS_FILE_NAME) == null || !loadedFlags.get(INIT_PROPS_FILE_NAME)) {
                    DioFile defalutPropsFile = new DioFile(bundle.getBundlePath(), INIT_PROPS_FILE_NAME);
                    if (!defalutPropsFile.exists()) {
                        // With neither file present, the load still counts as success and nothing
                        // is configured.
                        return true;
                    }
                    String propsStr = FileSizeUtils.readFileContent(defalutPropsFile);
                    ret = parseConfig(propsStr, INIT_PROPS_FILE_NAME);
                }
                MRNInitPropsConfig defaultConfig = configs.get(INIT_PROPS_FILE_NAME);
                if (defaultConfig != null) {
                    // The default config is shared only when its components list is absent or
                    // names this component, e.g. components ["a","b"] with component "c" leaves
                    // "c" without a config.
                    if (defaultConfig.components == null || defaultConfig.components.contains(componentName)) {
                        configs.put(fileName, defaultConfig);
                    }
                }
            }
            return ret;
        }
        String propsStr = FileSizeUtils.readFileContent(propsFile);
        ret = parseConfig(propsStr, fileName);
        return ret;
    }

    private boolean parseConfig(String propsStr, String fileName) {
        // Empty content counts as success, not an error.
        if (TextUtils.isEmpty(propsStr) || TextUtils.isEmpty(fileName)) {
            return true;
        }
        try {
            MRNInitPropsConfig config =
                    GSON.fromJson(propsStr, new TypeToken<MRNInitPropsConfig>() {
                    }.getType());
            if (config != null) {
                configs.put(fileName, config);
            }
        } catch (Throwable e) {
            FLog.d(TAG, "loadConfig error", e);
            // Malformed JSON returns false, which loadAndParse turns into code 2 when no params
            // resolved.
            return false;
        }
        return true;
    }
}
