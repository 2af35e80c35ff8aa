package com.meituan.metrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.metricx.utils.XLog;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HornCacheManager {

    public static final String TAG = "HornCacheSDK";

    public static final HornCacheManager INSTANCE = new HornCacheManager();

    public static final String protocolKeyPrefix = "metrics_horn_cache_protocol_";

    public Context context;

    public HornCacheManager() {
        // Resolves to "HornCacheSDK_CHANNEL", the CIPStorage channel that holds binary configs.
        channelName = TAG + "_CHANNEL";
    }

    /**
     * Holds key plus version joined as one string, so each pair is reported once per process; the
     * concurrent set allows access from several threads.
     */
    public final Set<String> usedKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final String channelName;

    public boolean initialized = false;
    public boolean enabled = false;

    /**
     * Static and shared by all callers; every read and write must hold cacheLock.
     */
    public static final HashMap<String, String> memoryCache = new HashMap<>();

    public static final Object cacheLock = new Object();

    public static final int MAX_CACHE_SIZE = 2048;

    /**
     * Out of 10000; 0 means reportHornUsage never reports.
     */
    public int sampleRatio = 0;

    public final Random random = new Random();

    public interface CacheProvider {
        boolean isReady();

        Set<String> getKeys();

        void onKeyUsed(String key);
    }

    /**
     * Volatile so a provider set by deliverKeys on one thread is seen by readers on others.
     */
    public static volatile CacheProvider cacheProvider;

    private static void deliverKeys(CacheProvider cp) {
        cacheProvider = cp;
    }

    /**
     * 获取 HornCacheManager 单例
     *
     * @return HornCacheManager 的全局单例
     */
    public static HornCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化 HornCacheSDK，上报采样率默认为 10（万分比）
     *
     * @param context 应用上下文
     * @param enable 是否启用 HornCacheSDK
     * @param enableProbability 启用概率（万分比）
     */
    private void init(Context context, boolean enable, int enableProbability) {
        init(context, enable, enableProbability, 10);
    }

    /**
     * 初始化 HornCacheSDK，仅主进程可启用；未启用时清空缓存通道
     *
     * @param context 应用上下文
     * @param enable 是否启用 HornCacheSDK
     * @param enableProbability 启用概率（万分比）
     * @param sampleRate 上报采样率（万分比）
     */
    private void init(Context context, boolean enable, int enableProbability, int sampleRate) {
        // Only the first call takes effect; later calls are ignored even with different arguments.
        if (initialized) {
            return;
        }

        boolean mainProcess = ProcessUtils.isMainProcess(context);
        this.context = context;
        // The draw is 0 to 9999, so enableProbability is out of 10000; for example, 500 enables
        // roughly one init in twenty. Other processes are never enabled.
        this.enabled = enable && mainProcess && random.nextInt(10000) < enableProbability;
        this.sampleRatio = sampleRate;
        initialized = true;

        if (!this.enabled) {
            // Drops binary configs saved by an earlier enabled run; getHornConfig does not read
            // this channel while inactive.
            CIPStorageCenter.instance(context, channelName, 2).clearByDefaultConfig();
        }
    }

    /**
     * 设置上报监听器
     *
     * @param l ReportListener 监听器实现
     */
    private static synchronized void setReportListener(ReportListener l) {
        HornCacheManager.reportListener = l;
    }

    /**
     * 判断 HornCacheSDK 当前是否可用
     *
     * @return true 表示已初始化且功能已启用
     */
    private boolean isActive() {
        return initialized && enabled;
    }

    /**
     * 获取所有已缓存的 horn key 列表，并通过 callback 传递
     *
     * @param callback 结果回调
     */
    private void deliverCachedKeys(CIPCacheProtocol.ResultCallback callback) {
        if (callback == null) {
            return;
        }
        // If no provider is ready, the callback is never invoked, not even with an empty list.
        if (cacheProvider != null && cacheProvider.isReady()) {
            List<String> keys = getCachedKeys();
            callback.onResult(keys);
        }
    }

    /**
     * 同步获取所有已缓存的 horn key 列表
     *
     * @return 已缓存的 horn key 列表，若无缓存返回 null
     */
    private List<String> getCachedKeys() {
        if (cacheProvider == null) {
            return null;
        }
        Set<String> keys = cacheProvider.getKeys();
        if (keys == null) {
            return null;
        }
        // A fresh list, so callers can modify it without touching the provider's set.
        return new ArrayList<>(keys);
    }

    public interface ReportListener {
        void onReport(Map<String, String> dataMap);
    }

    public static ReportListener reportListener;

    public static ReportListener getReportListener() {
        return reportListener;
    }

    /**
     * 从 CIPStorageCenter 获取实例，并将内存缓存中的 horn 配置协议 key-value 对写入返回的实例
     *
     * @param context 应用上下文
     * @param cipStorageName CIPStorage 存储名称
     * @param mode 存储模式
     * @param hornKey horn key
     * @return 设置了 horn 配置协议内容的 CIPStorageCenter 实例
     */
    private CIPStorageCenter getCipStorage(Context context, String cipStorageName, int mode, String hornKey) {
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, cipStorageName, mode);
        if (!isActive()) {
            return cipStorageCenter;
        }
        String cachedValue = getMemoryCache(hornKey);
        if (cachedValue != null) {
            // Written under the prefix so that reportCipUse later finds it as the version for this
            // key.
            cipStorageCenter.setString(protocolKeyPrefix + hornKey, cachedValue);
            XLog.d(TAG, "cipStorageCenter:", hornKey, cachedValue);
        }
        // The provider is told about the key whether or not a cached value was found.
        notifyKeyUsed(hornKey);
        return cipStorageCenter;
    }

    /**
     * 从 SharedPreferences 获取实例，并将内存缓存中的 horn 配置协议 key-value 对写入返回的实例
     *
     * @param context 应用上下文
     * @param cacheName SharedPreferences 文件名
     * @param mode 存储模式
     * @param hornKey horn key
     * @return 设置了 horn 配置协议内容的 SharedPreferences 实例；context 或 cacheName 为 null 时返回 null
     */
    public final SharedPreferences getSharedPreferences(Context context, String cacheName, int mode, String hornKey) {
        if (context == null || cacheName == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(cacheName, mode);
        if (!isActive()) {
            return sharedPreferences;
        }
        String cachedValue = getMemoryCache(hornKey);
        if (cachedValue != null) {
            // apply() writes to disk asynchronously; the in-memory value is visible at once.
            sharedPreferences.edit().putString(protocolKeyPrefix + hornKey, cachedValue).apply();
            XLog.d(TAG, "getSharedPreferences:", hornKey, cachedValue);
        }
        notifyKeyUsed(hornKey);
        return sharedPreferences;
    }

    /**
     * 读取 CIPStorage 中记录的配置版本，每个 key 与版本的组合只上报一次
     *
     * @param cipStorageCenter CIPStorage实例
     * @param key horn key
     */
    private void reportCipUse(CIPStorageCenter cipStorageCenter, String key) {
        if (!isActive() || cipStorageCenter == null || key == null) {
            return;
        }

        String version = cipStorageCenter.getString(protocolKeyPrefix + key, "");
        // An empty or missing version is never reported; a new version of an already seen key is
        // reported again.
        if (!TextUtils.isEmpty(version) && !usedKeys.contains(key + version)) {
            usedKeys.add(key + version);
            reportHornUsage(key, version, "sdk", "cip");
            XLog.d(TAG, "useWithChannel:", key, version);
        }
    }

    private void reportSpUse(SharedPreferences sharedPreferences, String key) {
        if (!isActive() || sharedPreferences == null || key == null) {
            return;
        }

        String version = sharedPreferences.getString(protocolKeyPrefix + key, "");
        if (!TextUtils.isEmpty(version) && !usedKeys.contains(key + version)) {
            usedKeys.add(key + version);
            reportHornUsage(key, version, "sdk", "sp");
            XLog.d(TAG, "useWithSharedPreference:", key, version);
        }
    }

    private void notifyKeyUsed(String hornKey) {
        if (cacheProvider != null) {
            cacheProvider.onKeyUsed(hornKey);
        }
    }

    /**
     * 将 key-value 对写入内存缓存
     *
     * @param key 缓存 key
     * @param value 缓存 value
     */
    public final void putCache(String key, String value) {
        // The cap is 2048 entries when active and 100 otherwise. Once full, every put is dropped,
        // including updates to keys already present.
        int capacity = HornCacheManager.getInstance().isActive() ? MAX_CACHE_SIZE : 100;
        synchronized (cacheLock) {
            if (memoryCache.size() < capacity) {
                memoryCache.put(key, value);
            }
        }
        // Runs even when the put was dropped.
        notifyKeyUsed(key);
    }

    /**
     * 从内存缓存中读取指定 key 对应的值
     *
     * @param key 缓存 key
     * @return 对应的缓存 value，不存在时返回 null
     */
    private String getMemoryCache(String key) {
        synchronized (cacheLock) {
            return memoryCache.get(key);
        }
    }

    // ==================== Horn 配置拉取相关方法 ====================

    /**
     * 按采样率通过上报监听器异步上报 hornKey 使用情况
     *
     * @param hornKey horn key
     * @param version 配置版本
     * @param from 调用来源
     * @param type 使用类型
     */
    public final void reportHornUsage(String hornKey, String version, String from, String type) {
        // With the default sampleRatio of 10, about one call in 1000 is reported.
        if (random.nextInt(10000) < sampleRatio) {
            Jarvis.obtainExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    // Locks on the class, the same monitor as setReportListener, so the listener
                    // cannot change between the null check and onReport.
                    synchronized (HornCacheManager.class) {
                        if (getReportListener() != null) {
                            Map<String, String> dataMap = new HashMap<>();
                            dataMap.put("hornKey", hornKey);
                            dataMap.put("version", version);
                            dataMap.put("from", from);
                            dataMap.put("type", type);
                            getReportListener().onReport(dataMap);
                        }
                    }
                }
            });
        }
    }

    /**
     * 保存 horn 配置到缓存
     *
     * @param hornKey horn key
     * @param hornConfig 配置内容
     * @param success 是否获取成功
     * @param callback 结果回调
     * @throws JSONException JSON 解析异常
     */
    private void saveHornConfig(String hornKey, String hornConfig, boolean success, HornCallback2 callback) throws JSONException {
        // Parsing comes first: invalid JSON throws before anything is stored, and the callback is
        // not called.
        JSONObject jsonObject = new JSONObject(hornConfig);
        if (isActive()) {
            CIPStorageCenter instance = CIPStorageCenter.instance(context, channelName, 2);
            // Stored under the bare hornKey, without protocolKeyPrefix.
            instance.setBytes(hornKey, BinaryJsonConverter.toBinary(jsonObject));
        }
        if (callback != null) {
            callback.onResult(success, jsonObject);
        }
    }

    /**
     * 注册 horn key 监听
     *
     * @param hornKey Horn key
     * @param callback 回调
     */
    private void registerHorn(final String hornKey, final HornCallback2 callback) {
        Horn.register(hornKey, (success, hornConfig) -> onHornRegister(hornKey, callback, success, hornConfig));
    }

    /**
     * 处理 horn 注册回调
     *
     * @param hornKey horn key
     * @param callback 回调
     * @param success 是否成功
     * @param hornConfig 配置内容
     */
    private void onHornRegister(final String hornKey, final HornCallback2 callback, boolean success, String hornConfig) {
        try {
            saveHornConfig(hornKey, hornConfig, success, callback);
        } catch (JSONException e) {
            XLog.e(TAG, "register", e);
        }
    }

    /**
     * 注册带参数的 horn key 监听
     *
     * @param hornKey Horn key
     * @param callback 回调
     * @param param 请求参数
     */
    private void registerHornWithParams(final String hornKey, final HornCallback2 callback, Map<String, Object> param) {
        Horn.register(hornKey, (success, hornConfig) -> onHornCallback(hornKey, callback, success, hornConfig), param);

    }

    /**
     * 处理带参数的 horn 注册回调
     *
     * @param hornKey horn key
     * @param callback 回调
     * @param success 是否成功
     * @param hornConfig 配置内容
     */
    private void onHornCallback(final String hornKey, final HornCallback2 callback, boolean success, String hornConfig) {
        try {
            saveHornConfig(hornKey, hornConfig, success, callback);
        } catch (JSONException e) {
            XLog.e(TAG, "register", e);
        }
    }

    /**
     * 同步获取 horn 配置
     *
     * @param hornKey horn key
     * @return 配置 JSON 对象，不存在时返回 null
     */
    private JSONObject getHornConfig(String hornKey) {
        JSONObject configObj = null;
        if (isActive()) {
            CIPStorageCenter instance = CIPStorageCenter.instance(context, channelName, 2);
            byte[] bytes = instance.getBytes(hornKey, null);
            configObj = BinaryJsonConverter.fromBinary(bytes);
        }
        // Falls back to Horn's own cache when inactive, when nothing is stored, or when conversion
        // yields null.
        if (configObj == null) {
            try {
                configObj = new JSONObject(Horn.accessCache(hornKey));
            } catch (JSONException e) {
                // On a parse failure, null is returned.
                XLog.e(TAG, "accessCache error", e);
            }
        }
        return configObj;
    }

    /**
     * 异步获取 horn 配置
     *
     * @param hornKey horn key
     * @param callback 结果回调
     */
    private static void fetchCachedConfig(final String hornKey, final HornCallback2 callback) {
        Horn.accessCache(hornKey, (success, configStr) -> dispatchCachedConfig(callback, success, configStr));
    }

    /**
     * 分发缓存的 horn 配置
     *
     * @param callback 回调
     * @param success 是否成功
     * @param configStr 配置字符串
     */
    private static void dispatchCachedConfig(HornCallback2 callback, boolean success, String configStr) {
        JSONObject configObj;
        if (callback != null) {
            try {
                // If configStr is not valid JSON, the callback is not called at all.
                configObj = new JSONObject(configStr);
                callback.onResult(success, configObj);
            } catch (JSONException e) {
                XLog.e(TAG, "accessCache", e);
            }
        }
    }
}
