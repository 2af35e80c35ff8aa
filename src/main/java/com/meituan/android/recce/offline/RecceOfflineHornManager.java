/*
 * Loads remote Horn configuration for offline bundles in two stages. First it fetches a top-level
 * config that maps business ids to per-business config names and carries a test-environment flag;
 * then it fetches each business's own config. Results go into shared concurrent maps and trigger
 * resource prefetching, through RecceOfflineManager2 when the business is enabled or through
 * RecceOfflineManager when it is not. Each fetch first reports any locally cached JSON, then
 * registers with HornConfigSecurity, which delivers the remote result. Before a per-business
 * fetch, syncEnvWithHorn aligns the "wasai" loader's debug flag with the environment the bundles
 * config declares.
 */
package com.meituan.android.recce.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.utils.GsonUtils2;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.meituan.android.recce.utils.StorageUtils;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.sankuai.android.jarvis.Jarvis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide holder of per-business offline config state, reached through getInstance and
 * through static helpers that take the manager as an argument.
 */
public final class RecceOfflineHornManager {
    public static final String LOG_TAG = "RecceOfflineHornTAG";

    public static final String BUNDLES_CONFIG_NAME = "recce_offline_bundles";

    /**
     * Lazily created by getInstance; it is public and not final, so any code can replace it.
     */
    public static RecceOfflineHornManager instance;
    /**
     * Static, so it applies to the whole process rather than to one instance; once set,
     * fetchHornConfig becomes a no-op.
     */
    public static boolean hornConfigFetched = false;

    /**
     * The three maps below are keyed by business id and filled together by processBusinessResult
     * and reFetchSpecifiedBundle.
     */
    public final ConcurrentHashMap<String, RecceOfflineHornBusinessBean> businessBeans = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Boolean> businessTestEnv = new ConcurrentHashMap<>();
    /**
     * Presence of a key here, whatever its value, is what hasBusinessConfig treats as "config
     * already loaded".
     */
    public final ConcurrentHashMap<String, Boolean> businessEnabled = new ConcurrentHashMap<>();
    /**
     * Set to true only when the app-level test switch is on but Horn declares production; cleared
     * only when the environments match, so the other mismatch branches leave it unchanged.
     */
    public boolean envMismatch = false;

    // 记录每个业务的等待回调
    public final ConcurrentHashMap<String, CompletionListener> pendingCallbacks = new ConcurrentHashMap<>();

    private boolean isTestEnvSwitched() {
        return envMismatch;
    }

    /**
     * 回调接口，用于异步获取业务配置结果
     */
    public interface CompletionListener {
        void onResult(boolean success);
    }

    /**
     * 判断是否为测试环境
     */
    private static boolean isTestEnv() {
        // Reads the "test_env" boolean from the "ddload" storage channel and returns false when it
        // was never written.
        return CIPStorageCenter.instance(RecceManager.getAppContext(), "ddload", 2).getBoolean("test_env", false);
    }

    /**
     * Synchronized so that concurrent first callers share one instance.
     */
    public static synchronized RecceOfflineHornManager getInstance() {
        if (instance == null) {
            instance = new RecceOfflineHornManager();
        }
        return instance;
    }

    // ========== 配置获取相关 ==========

    private void fetchRecceOfflineBundles(Context context, ResultCallback<RecceOfflineBundles> resultCallback) {
        // Uses the fixed BUNDLES_CONFIG_NAME and parses the result as RecceOfflineBundles.
        Log.d(LOG_TAG, "fetchRecceOfflineBundles");
        // The anonymous TypeToken subclass keeps the generic type available at runtime for Gson
        // parsing.
        fetchConfigWithCacheInWorkerThread(context, BUNDLES_CONFIG_NAME, new TypeToken<RecceOfflineBundles>() {
        }, resultCallback);
    }

    private void fetchBusinessConfig(Context context, String businessName,
            ResultCallback<RecceOfflineHornBusinessBean> resultCallback) {
        fetchConfigWithCacheInWorkerThread(context, businessName, new TypeToken<RecceOfflineHornBusinessBean>() {
        }, resultCallback);
    }

    /**
     * 同步 dd 环境与 horn 环境
     *
     * @param hornIsTestEnv horn 配置是否是测试环境
     */
    private void syncEnvWithHorn(boolean hornIsTestEnv) {
        // Without a dev module the method returns before any check, so neither the loader flag nor
        // envMismatch changes.
        if (RecceDevManager.getInstance().module == null) {
            return;
        }

        boolean useTestEnvByApp = isTestEnv();
        boolean useTestEnvByDD = DDLoaderFactory.getLoader("wasai").debug;
        // Either source is enough to count as test. For example, with the app switch off, the
        // loader debug flag on and Horn declaring production, useTestEnv is true, so the loader is
        // switched to production and envMismatch stays untouched.
        boolean useTestEnv = useTestEnvByApp || useTestEnvByDD;

        if (hornIsTestEnv == useTestEnv) {
            // dd 环境和 horn 配置环境一致，不处理
            envMismatch = false;

            Log.d(LOG_TAG, "dd 环境和 horn 配置环境一致，都是 " + (useTestEnv ? "test" : "prod") + " 环境");

            return;
        }

        // Only the loader's in-memory debug flag can be changed here; the app switch lives in
        // storage and is left for the user, which is why envMismatch records that case.
        if (useTestEnv) {
            // dd 是测试环境，horn 是线上环境。自动切换到线上环境
            DDLoaderFactory.getLoader("wasai").debug = false;

            if (useTestEnvByApp) {
                // dd 全局环境开关是测试环境，需要用户手动切换
                envMismatch = true;
                Log.d(LOG_TAG, "dd 环境和 horn 配置环境不一致，dd 全局环境开关是测试环境，horn 配置是线上环境。需要用户手动切换 dd 环境到线上环境");
            } else {
                Log.d(LOG_TAG, "dd 环境和 horn 配置环境不一致，dd 是测试环境，horn 配置是线上环境。自动切换 dd 环境到线上环境");
            }
        } else {
            // dd 是线上环境，horn 是测试环境。自动切换到测试环境
            Log.d(LOG_TAG, "dd 环境和 horn 配置环境不一致，dd 是线上环境，horn 配置是测试环境。自动切换 dd 环境到测试环境");

            // Horn declares test while neither source is test, so only the loader flag is turned
            // on.
            DDLoaderFactory.getLoader("wasai").debug = true;
        }
    }

    private <T> void fetchConfigWithCache(Context context, String configName, TypeToken<T> typeToken,
            ResultCallback<T> resultCallback) {
        // Each config name uses two storage keys: hornCacheKey holds a locally stored JSON string,
        // and the innerKey flag, once true, means the cache is read from Horn.accessCache instead.
        String hornCacheKey = "key_" + configName;
        String innerKey = "horn_inner_key_" + configName;

        // 优先尝试获取缓存
        String hornCacheJson = StorageUtils.getBoolean5(context, innerKey, false)
                ? Horn.accessCache(configName)
                : StorageUtils.getString6(context, hornCacheKey);

        Log.d(LOG_TAG, "hornCache is " + hornCacheJson);

        Log.d(LOG_TAG, "fetchConfigWithCache: configName is " + configName + " hornCache is " + hornCacheJson
                + " thread name is " + Thread.currentThread().getName());

        // A null or empty cache means nothing is reported up front; the only result comes through
        // ContextStringCallback when registration delivers.
        if (TextUtils.isEmpty(hornCacheJson)) {
            // 没有本地配置，注册后获取结果
            HornConfigSecurity.registerConfig(context, configName, typeToken,
                    RecceOfflineFileUtil.getPluginVersions("recce_plugin_"),
                    new ContextStringCallback(context, innerKey, hornCacheKey, resultCallback));
        } else {
            // 有缓存，先用缓存回调
            if (resultCallback != null) {
                // The cached config is parsed and delivered on the current thread before
                // registration, so a caller can receive two results: the cached one now and a
                // remote one later if it differs.
                T config = HornConfigSecurity.parseConfig(context, hornCacheJson, typeToken);
                resultCallback.onReady(config);
            }

            // 监听配置变化
            HornConfigSecurity.registerConfig(context, configName, typeToken,
                    RecceOfflineFileUtil.getPluginVersions("recce_plugin_"),
                    new ContextStringPairCallback(hornCacheJson, context, hornCacheKey, innerKey, resultCallback));
        }
    }

    /**
     * Static bridge that lets the worker-thread task call the private generic method.
     */
    public static void forwardFetchConfigWithCache(RecceOfflineHornManager manager, Context context,
            String configName, TypeToken typeToken, ResultCallback resultCallback) {
        manager.fetchConfigWithCache(context, configName, typeToken, resultCallback);
    }

    /**
     * On the first remote result, flips innerKey so later reads use Horn's cache and deletes the
     * locally stored string; the callback runs only after both storage updates.
     */
    public static void cacheConfigResult(Context context, String innerKey, String hornCacheKey,
            ResultCallback resultCallback, Object config) {
        StorageUtils.setBoolean4(context, innerKey, true);
        StorageUtils.remove4(context, hornCacheKey);
        if (resultCallback != null) {
            resultCallback.onReady(config);
        }
    }

    /**
     * Delivers the remote config only when its Gson serialization differs from the cached JSON
     * text.
     */
    public static void updateConfigIfChanged(String cacheJson, Context context, String hornCacheKey, String innerKey,
            ResultCallback resultCallback, Object remoteConfig) {
        Log.d(LOG_TAG, "fetchConfigWithCache: result is " + remoteConfig);

        String remoteJson = GsonUtils2.getGson().toJson(remoteConfig);
        // The comparison is plain text equality, so identical content with different field order
        // or whitespace still counts as a change. When the texts match, no storage is touched and
        // the callback does not run.
        if (!TextUtils.equals(cacheJson, remoteJson)) {
            StorageUtils.remove4(context, hornCacheKey);
            StorageUtils.setBoolean4(context, innerKey, true);
            if (resultCallback != null) {
                resultCallback.onReady(remoteConfig);
            }
        }
    }

    // ========== 主流程 ==========

    public final void fetchHornConfig(Context context) {
        // Returns at once on any later call in the process, whether or not the earlier fetch
        // succeeded.
        if (hornConfigFetched) {
            return;
        }

        Log.d(LOG_TAG, "fetchHornConfig");

        fetchRecceOfflineBundles(context, new BundlesCallback(this, context));

        // Set right after the fetch is dispatched, not when its result arrives.
        hornConfigFetched = true;
    }

    /**
     * Static entry point used by the bundles callback; the null check on bundles happens in
     * handleOfflineBundles.
     */
    public static void onRecceOfflineBundlesFetched(RecceOfflineHornManager instance, Context context,
            RecceOfflineBundles bundles) {
        Log.d(LOG_TAG, "fetchRecceOfflineBundles result: " + bundles);

        instance.handleOfflineBundles(context, bundles);
    }

    private void useV1(Context context, String businessName) {
        Log.i(LOG_TAG, "useV1: businessId is " + businessName);

        // Disabled businesses go through the V1 path, which prefetches by business id rather than
        // by bundle config.
        RecceOfflineManager.prefetchResource(context, businessName);
    }

    // ========== 核心逻辑 ==========

    /**
     * 提供给外部调用的入口方法，用于异步获取业务配置
     *
     * @param context Android 上下文
     * @param bizKey  业务标识
     * @param callback 配置获取完成后的回调
     */
    public final void getOfflineHornConfig(Context context, final String bizKey, CompletionListener callback) {
        // The listener is used below only to decide whether getBusinessBean is called; its return
        // value is not used.
        RecceOfflineManager3.HornEventListener tempHornEventListener = RecceOfflineManager3.getListener();

        // 如果该业务已有配置，直接返回
        if (hasBusinessConfig(bizKey)) {
            Log.i(LOG_TAG, "getOfflineHornConfig: 存在离线包配置，直接回调");

            if(tempHornEventListener != null) {
                getBusinessBean(bizKey);
            }

            // Reports success synchronously on the caller's thread, even when the stored config
            // marks the business as disabled, because only the presence of the key is checked.
            callback.onResult(true);
            return;
        }

        // 否则异步获取配置
        reFetchHornConfig(context, bizKey, callback);
    }

    /**
     * 异步重新获取配置
     *
     * @param context Android 上下文
     * @param bizKey 业务标识
     * @param callback 配置获取完成后的回调
     */
    private void reFetchHornConfig(Context context, final String bizKey, CompletionListener callback) {
        Log.i(LOG_TAG, "reFetchHornConfig " + bizKey);

        // One-element array shared by the pending BooleanCallback and the bundles callback chain,
        // so notifyCallbackOnce lets only the first path that reports reach the listener.
        final boolean[] isCallbackCalled = {false};

        final RecceOfflineManager3.HornEventListener tempHornEventListener = RecceOfflineManager3.getListener();

        // 将回调存储到 pendingCallbacks
        pendingCallbacks.put(bizKey, new BooleanCallback(this, tempHornEventListener, isCallbackCalled, bizKey, callback));

        // 异步获取配置
        Log.i(LOG_TAG, "fetchHornConfig ");

        // The pending entry is keyed by bizKey, so a second request for the same key before
        // completion replaces the first one's entry. A new bundles fetch is started on every call.
        fetchRecceOfflineBundles(context, new BundlesFlagsCallback(this, bizKey,
                tempHornEventListener, isCallbackCalled, callback, context));
    }

    /**
     * 完成业务配置回调，确保只回调一次
     *
     * @param tempHornEventListener HornEventListener 对象
     * @param isCallbackCalled 标记是否已经回调
     * @param bizKey 业务标识
     * @param callback 回调接口
     * @param success 配置获取是否成功
     */
    public static void finishCallback(RecceOfflineHornManager manager, RecceOfflineManager3.HornEventListener tempHornEventListener, final boolean[] isCallbackCalled, String bizKey,
            CompletionListener callback, boolean success) {
        // The listener check runs before notifyCallbackOnce, so getBusinessBean is called only
        // while the shared flag is still unset.
        if(tempHornEventListener != null && !isCallbackCalled[0]) {
            manager.getBusinessBean(bizKey);
        }

        manager.notifyCallbackOnce(isCallbackCalled, callback, success);
    }

    /**
     * Same steps as finishCallback.
     */
    public static void finishBundleCallback(RecceOfflineHornManager instance, RecceOfflineManager3.HornEventListener tempHornEventListener,
            final boolean[] isCallbackCalled, String bizKey, CompletionListener callback, boolean success) {
        if (tempHornEventListener != null && !isCallbackCalled[0]) {
            instance.getBusinessBean(bizKey);
        }
        instance.notifyCallbackOnce(isCallbackCalled, callback, success);
    }

    public static void processBundles(RecceOfflineHornManager instance, String bizKey, RecceOfflineManager3.HornEventListener tempHornEventListener,
            final boolean[] isCallbackCalled, CompletionListener callback, Context context, RecceOfflineBundles bundles) {
        HashMap<String, String> bundleHornConfigNames = bundles.getBundleHornConfigNames();

        // 没有离线包配置
        if (bundleHornConfigNames == null || bundleHornConfigNames.size() == 0 || !bundleHornConfigNames.containsKey(bizKey)) {
            // With no mapping for bizKey the listener is told false, and no business config is
            // fetched.
            if (tempHornEventListener != null && !isCallbackCalled[0]) {
                instance.getBusinessBean(bizKey);
            }
            instance.notifyCallbackOnce(isCallbackCalled, callback, false);
            return;
        }

        // 同步环境后再处理
        String bundleName = bundleHornConfigNames.get(bizKey);
        // The environment flag comes from the bundles config and is applied to this single
        // business's fetch.
        boolean isTestEnv = bundles.isTestEnv();

        // ForwardingCallback carries the same shared flag, so the outcome still goes through the
        // one-shot guard.
        instance.processBundleConfig(context, bizKey, bundleName, isTestEnv, new ForwardingCallback(instance,
                tempHornEventListener, isCallbackCalled, bizKey, callback));
    }

    /**
     * 处理单个业务的离线包配置
     *
     * @param context Android 上下文
     * @param businessId 业务 ID
     * @param bundleName 业务离线包名称
     * @param isTestEnv 是否为测试环境
     * @param callback 配置获取完成后的回调
     */
    private void processBundleConfig(Context context, final String businessId, String bundleName, boolean isTestEnv, final CompletionListener callback) {
        // A null callback returns before the environment sync and the fetch, so nothing at all
        // happens for this business.
        if (callback == null) {
            return; // 如果没有回调，就不需要处理业务逻辑
        }

        // 处理环境同步
        syncEnvWithHorn(isTestEnv);

        // 更改 HornConfigSecurity 的调试模式
        HornConfigSecurity.enableDebug(context, bundleName, isTestEnv);

        // 获取 HornBusinessBean 配置
        fetchBusinessConfig(context, bundleName, new HornBusinessCallback(this, businessId, context, isTestEnv, callback));
    }


    /**
     * The first call sets the flag and notifies; later calls return at once. The flag is set even
     * when callback is null, so a null callback still uses up the single notification.
     */
    private void notifyCallbackOnce(boolean[] isCallbackCalled, CompletionListener callback, boolean success) {
        if (isCallbackCalled[0]) {
            return;
        }

        isCallbackCalled[0] = true;
        // 触发最终的回调
        if (callback != null) {
            callback.onResult(success);
        }
    }

    /**
     * Stores the config like processBusinessResult but notifies only the given callback: it
     * neither completes pendingCallbacks nor prefetches. config must be non-null because isEnable
     * is called on it.
     */
    public static void reFetchSpecifiedBundle(RecceOfflineHornManager instance, String businessId, Context context, boolean isTestEnv, CompletionListener callback, RecceOfflineHornBusinessBean config) {
        Log.i(LOG_TAG,
                "reFetchHornConfigOfSpecifiedBundleName, businessId is: " + businessId + " recceOfflineHornBusinessBean is " + config);

        // Offline info is written before the maps are updated, so a reader who sees the business
        // in the maps finds its files already saved.
        instance.saveOfflineInfo(context, businessId, config);
        instance.businessBeans.put(businessId, config);
        instance.businessEnabled.put(businessId, config.isEnable());
        instance.businessTestEnv.put(businessId, isTestEnv);

        callback.onResult(true);
    }

    private void saveOfflineInfo(Context context, String bizKey, RecceOfflineHornBusinessBean config) {
        if (config == null) {
            return;
        }

        List<RecceOfflineInfo> offlineInfoList = config.getOfflineInfo();
        // A null or empty list writes nothing; otherwise each entry is saved under bizKey.
        if (offlineInfoList != null && !offlineInfoList.isEmpty()) {
            for (RecceOfflineInfo offlineInfo : offlineInfoList) {
                offlineInfo.saveToRecceOfflineFile(context, bizKey);
            }
        }
    }

    // ========== V1 / V2 逻辑分流 ==========

    private void handleOfflineBundles(Context context, RecceOfflineBundles bundles) {
        if (bundles == null) {
            return;
        }

        HashMap<String, String> bundleHornConfigNames = bundles.getBundleHornConfigNames();
        boolean isTestEnv = bundles.isTestEnv();

        processBusinessConfigs(context, bundleHornConfigNames, isTestEnv);
    }

    private void processBusinessConfigs(Context context, HashMap<String, String> hornBusinessConfigNames,
            boolean isTestEnv) {
        // An empty mapping returns before the environment sync, so the loader flag changes only
        // when there are businesses to fetch.
        if (hornBusinessConfigNames == null || hornBusinessConfigNames.size() == 0) {
            return;
        }

        // Run once for the whole batch, because every business shares the bundles-level isTestEnv.
        syncEnvWithHorn(isTestEnv);

        for (Map.Entry<String, String> entry : hornBusinessConfigNames.entrySet()) {
            String businessId = entry.getKey();
            String hornBusinessConfigName = entry.getValue();

            // For each business, enableDebug applies the environment to its config name before the
            // fetch, and HornBusinessFlagCallback later hands the result to processBusinessResult.
            Log.d(LOG_TAG, "process start: businessId is " + businessId);

            // 更改 HornConfigSecurity 的调试模式
            HornConfigSecurity.enableDebug(context, hornBusinessConfigName, isTestEnv);

            // 获取 HornBusinessBean 配置
            fetchBusinessConfig(context, hornBusinessConfigName,
                    new HornBusinessFlagCallback(this, businessId, context, isTestEnv));
        }
    }

    /**
     * 处理 HornBusinessBean 配置，并设置业务状态，回调通知
     *
     * @param context 应用的上下文
     * @param businessId 业务 ID
     * @param isTestEnv 是否是测试环境
     */
    public static void processBusinessResult(RecceOfflineHornManager instance, String businessId, Context context, boolean isTestEnv,
                                              RecceOfflineHornBusinessBean recceOfflineHornBusinessBean) {
        Log.d(LOG_TAG,
                "process result: businessId is: " + businessId + " recceOfflineHornBusinessBean is " + recceOfflineHornBusinessBean);

        // 保存离线包信息
        instance.saveOfflineInfo(context, businessId, recceOfflineHornBusinessBean);

        // 设置业务相关状态
        instance.businessBeans.put(businessId, recceOfflineHornBusinessBean);
        // The bean is dereferenced here without a null check, unlike in saveOfflineInfo.
        instance.businessEnabled.put(businessId, recceOfflineHornBusinessBean.isEnable());
        instance.businessTestEnv.put(businessId, isTestEnv);

        // 通知等待中的回调
        CompletionListener completionListener = instance.pendingCallbacks.get(businessId);
        // The pending listener is notified first and removed afterwards, so a request registered
        // by reFetchHornConfig is completed whichever fetch delivers this business's config first.
        if (completionListener != null) {
            completionListener.onResult(true); // 成功回调
            instance.pendingCallbacks.remove(businessId); // 删除回调，避免重复触发
        }

        if (RecceOfflineManager3.getListener() != null) {
            RecceOfflineManager3.getListener();
        }

        // Enabled businesses prefetch the whole bundle described by the bean (V2); others prefetch
        // by business id (V1). This runs every time a config result arrives, including repeated
        // deliveries.
        if (recceOfflineHornBusinessBean.isEnable()) {
           instance.useV2(context, recceOfflineHornBusinessBean);
        } else {
            instance.useV1(context, businessId);
        }
    }

    private void useV2(Context context, RecceOfflineHornBusinessBean recceOfflineHornBusinessBean) {
        Log.i(LOG_TAG, "useV2: recceOfflineHornBusinessBean is " + recceOfflineHornBusinessBean);

        RecceOfflineManager2.prefetchBundle(context, recceOfflineHornBusinessBean);
    }

    // ========== Getter 区域 ==========

    private boolean hasBusinessConfig(String bizKey) {
        // True for any stored value, including false.
        return businessEnabled.get(bizKey) != null;
    }

    public final boolean isBusinessEnabled(String bizKey) {
        Boolean enabled = businessEnabled.get(bizKey);

        // Unknown businesses count as disabled.
        return enabled == null ? false : enabled;
    }

    public final RecceOfflineHornBusinessBean getBusinessBean(String bizKey) {
        return businessBeans.get(bizKey);
    }

    private ConcurrentHashMap<String, RecceOfflineHornBusinessBean> getBusinessBeans() {
        return businessBeans;
    }

    private boolean isTestEnvBusiness(String businessId) {
        Boolean isTestEnv = businessTestEnv.get(businessId);
        // Unknown businesses count as production.
        return isTestEnv == null ? false : isTestEnv;
    }

    /**
     * 在主线程调用时切到子线程执行配置获取并缓存
     */
    @SuppressLint("StaticFieldLeak")
    private <T> void fetchConfigWithCacheInWorkerThread(Context context, String configName, TypeToken<T> typeToken,
            ResultCallback<T> resultCallback) {
        // On the main thread the work moves to a Jarvis executor. On any other thread it runs
        // inline, so a cached result can reach the callback before this method returns.
        if (ThreadUtils2.isMainThread()) {
            Log.d(LOG_TAG, "fetchConfigWithCacheInWorkerThread: start new thread");

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // Goes through the static forwarder with the outer instance, reaching the same
                    // code as the else branch.
                    forwardFetchConfigWithCache(RecceOfflineHornManager.this,
                            context, configName, typeToken, resultCallback);
                    return null;
                }
            }.executeOnExecutor(Jarvis.obtainExecutor());
        } else {
            Log.d(LOG_TAG, "fetchConfigWithCacheInWorkerThread: execute in work thread");
            fetchConfigWithCache(context, configName, typeToken, resultCallback);
        }
    }
}
