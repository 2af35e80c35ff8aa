/*
 * Holds the prefetch switches for the current app as one ConfigData object parsed from JSON and
 * answers per-bundle questions from it. The constructor reads the cached remote value once through
 * the same callback it then registers, so later pushes replace config in place of the earlier
 * copy. Each query first offers the call to PatchProxy, which may supply the result and skip the
 * body. It then reads config and falls back to fixed defaults when config or a list is null.
 * shouldPrefetch also lists the bundle directory to see which kinds of prefetch JSON files it
 * ships.
 */
package com.meituan.android.mrn.config.horn;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.container.ContainerRouteHelper;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.utils.MRNConvertUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.msc.dev.aop.HornAop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

/**
 * 接口返回数据预处理功能相关业务逻辑的总开关
 */
public final class MRNDataPrefetchConfig {
    public static final String TAG = "MRNDataPrefetchConfig";
    /**
     * The full key appends the app name, so each app reads its own entry.
     */
    public static final String KEY_PREFIX = "mrn_data_prefetch_config_android_";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built eagerly when the class initializes, so the first remote read happens on first use of
     * the class.
     */
    public static MRNDataPrefetchConfig INSTANCE;

    static {
        Paladin.record(21855116056836680L);
        INSTANCE = new MRNDataPrefetchConfig();
    }

    /**
     * Kept from shrinking so Gson can still match the JSON field names to these fields by
     * reflection.
     */
    @Keep
    static class ConfigData {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 图片预取是否开启,默认开启
        public boolean enableImagePrefetch = true;
        public boolean enableHandlerJSExecute = true;
        public boolean enableHandlerMSIExecute = true;
        public boolean enableGCCallMRNPrefetch = true;
        // 图片预取黑名单
        public List<String> imageBlackBundleList;
        // 不走预处理但需要修改paramType的bundle列表
        public List<String> enableChangeParamTypeList;
        // 允许executeJSForBinary的bundle列表
        public List<String> enableExecuteJSForBinaryList;
        // 数据预取黑名单
        public List<String> dataPrefetchBlackBundleList;
        // 预取采样率
        public int dataPrefetchSampleRate;
        /**
         * Defaults to false when the JSON omits it.
         */
        public boolean rollbackMsiApiGetActivity;

        /**
         * Gson uses this no-arg constructor, so the field initializers run and keys missing from
         * the JSON keep their true defaults.
         */
        public ConfigData() {}
    }

    /**
     * Null until a parse succeeds; every query below treats null as "use the defaults".
     */
    public ConfigData config;

    public MRNDataPrefetchConfig() {
        // For an app named "demo" the key becomes "mrn_data_prefetch_config_android_demo".
        String hornKey = KEY_PREFIX + AppInfoProvider.getInstance().getAppName();
        HornCallback hornCallback = new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onChanged(boolean succeeded, String data) {
                // Failed or empty deliveries are ignored, so the last good config stays in effect.
                if (succeeded && !TextUtils.isEmpty(data)) {
                    try {
                        // The field is assigned only after fromJson returns, so a parse exception
                        // leaves the previous config untouched.
                        config = MRNConvertUtils.getGson().fromJson(data, ConfigData.class);
                    } catch (Throwable e) {
                        // The log message carries the prefix, not the full key.
                        FLog.d(TAG, String.format("Failed to parse horn data with key %s", KEY_PREFIX), e);
                    }
                }
            }
        };

        try {
            // Seeds config synchronously from the cached value before any change notification
            // arrives; an empty cached value is skipped by the callback.
            hornCallback.onChanged(true, HornAop.getConfig(hornKey));
        } catch (Throwable e) {
            FLog.d(TAG, String.format("Horn access %s failed", KEY_PREFIX), e);
        }

        // Registered after the initial read, so later updates go through the same parsing path.
        HornAop.registerCallback(hornKey, hornCallback);
    }

    public boolean shouldPrefetch(MRNBundle bundle, String standardComponentName) {
        Object[] objArr = {bundle, standardComponentName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is installed for this method, its result is returned and the checks below are
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "cf499bf5733f1241586f39a9403f8b2a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "cf499bf5733f1241586f39a9403f8b2a");
        }
        if (bundle == null) {
            return false;
        }
        // With no config or no list, an empty list is used, so only the directory scan decides.
        List<String> blackList = config != null && config.dataPrefetchBlackBundleList != null ? config.dataPrefetchBlackBundleList : Collections.<String>emptyList();
        // This list uses the wildcard "_ALL_" with single underscores to turn data prefetch off
        // for every bundle.
        if (blackList.contains("_ALL_")) {
            return false;
        }
        //有name则用name判断
        if (!TextUtils.isEmpty(bundle.name) && blackList.contains(bundle.name)) {
            return false;
        }
        //如果离线包没有需要预处理的接口，则直接返回false
        boolean isExistMrnPrefetch = false;
        boolean isExistPNAPi = false;
        DioFile bundleDir = new DioFile(bundle.getBundlePath());
        DioFile[] files = bundleDir.listFiles();
        // A null listing is treated as "nothing to prefetch".
        if (files == null) {
            return false;
        }
        long startTime = System.currentTimeMillis();
        // Only regular files ending in ".json" count, and the loop stops as soon as both prefixes
        // have been seen.
        for (DioFile file : files) {
            if (file.isFile() && file.getName().endsWith(".json")) {
                if (file.getName().startsWith("mrn_prefetch_")) {
                    isExistMrnPrefetch = true;
                }
                if (file.getName().startsWith("pn_")) {
                    isExistPNAPi = true;
                }
                if (isExistMrnPrefetch && isExistPNAPi) {
                    break;
                }
            }
        }
        long latency = System.currentTimeMillis() - startTime;
        // The scan time is logged on every call that reaches this point.
        FLog.i("MRNPrefetch", "遍历dio耗时" + latency);
        // Bundles with no mrn_prefetch_ file never prefetch, whatever pn_ files they contain.
        if (!isExistMrnPrefetch) {
            return false;
        }
        // Only mrn_prefetch_ files present means prefetch is on.
        if (!isExistPNAPi) {
            return true;
        }
        //同时存在pn_前缀和mrn_prefetch_前缀时，由标准组件配置决定
        return bundle.isStandard && ContainerRouteHelper.isStandardComponentEnabled(bundle.name, standardComponentName);
    }

    private int getSampleRate() {
        // Zero or a negative value falls back to 10, so a JSON without this field (parsed as 0)
        // still gives 10.
        return config != null && config.dataPrefetchSampleRate > 0 ? config.dataPrefetchSampleRate : 10;
    }

    private boolean isImagePrefetchAllowed(String bundleName) {
        Object[] objArr = {bundleName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "9140d9865dbecca17039ca4d1534fdce", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "9140d9865dbecca17039ca4d1534fdce");
        }
        // With no config, image prefetch is allowed.
        if (config == null) {
            return true;
        }
        // The master switch wins over the blacklist.
        if (!config.enableImagePrefetch) {
            return false;
        }
        // A null list or an empty bundle name is never blocked.
        return config.imageBlackBundleList == null
                || TextUtils.isEmpty(bundleName)
                || !config.imageBlackBundleList.contains(bundleName);
    }

    private boolean isChangeParamTypeEnabled(String bundleName) {
        Object[] objArr = {bundleName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "f117b893ac7ea5be1ae668e935ee9e64", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "f117b893ac7ea5be1ae668e935ee9e64");
        }
        // Opt-in list: without config or the list, the feature is off.
        if (config == null || config.enableChangeParamTypeList == null) {
            return false;
        }
        // "__ALL__" with double underscores enables every bundle, including ones with an empty
        // name.
        if (config.enableChangeParamTypeList.contains("__ALL__")) {
            return true;
        }

        if (TextUtils.isEmpty(bundleName)) {
            return false;
        }
        return config.enableChangeParamTypeList.contains(bundleName);
    }

    private boolean isExecuteJSForBinaryEnabled(String bundleName) {
        Object[] objArr = {bundleName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "d7180b80fc06d7e055f81de60bc0d174", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "d7180b80fc06d7e055f81de60bc0d174");
        }
        // Same opt-in rule as the param-type list: without config or the list, the answer is
        // false.
        if (config == null || config.enableExecuteJSForBinaryList == null) {
            return false;
        }
        // "__ALL__" enables every bundle before the name is even checked.
        if (config.enableExecuteJSForBinaryList.contains("__ALL__")) {
            return true;
        }
        if (TextUtils.isEmpty(bundleName)) {
            return false;
        }
        return config.enableExecuteJSForBinaryList.contains(bundleName);
    }

    private boolean isHandlerJSExecuteEnabled() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "cea67834e4e23947ed6c8d4a123d5cde", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "cea67834e4e23947ed6c8d4a123d5cde");
        }
        // Defaults to enabled when no config has been parsed.
        return config != null ? config.enableHandlerJSExecute : true;
    }

    private boolean isHandlerMSIExecuteEnabled() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "ab47b209c0c3d71ccdf0f7f27c8cb8f0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "ab47b209c0c3d71ccdf0f7f27c8cb8f0");
        }
        // Defaults to enabled when no config has been parsed.
        return config != null ? config.enableHandlerMSIExecute : true;
    }

    private boolean isGCCallMRNPrefetchEnabled() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "0447969544be64453e5ab247c4b147d6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "0447969544be64453e5ab247c4b147d6");
        }
        // Defaults to enabled when no config has been parsed.
        return config != null ? config.enableGCCallMRNPrefetch : true;
    }

    private boolean isRollbackMsiApiGetActivity() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "df51479d7182b45b754677cdf0189b31", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "df51479d7182b45b754677cdf0189b31");
        }
        // Unlike the enable switches, this one defaults to false when no config exists.
        boolean result = false;
        if (config != null) {
            result = config.rollbackMsiApiGetActivity;
        }
        return result;
    }

    private void reset() {

    }
}
