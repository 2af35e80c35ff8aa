/*
 * Collects shared request parameters and headers from providers looked up by key through
 * ServiceLoader, caching the first provider found for each key in a static map. Both public
 * getters run buildCommonParams over the key list. That method asks every provider for both its
 * parameters and its headers, then the getter returns only the half it needs. Values are stored as
 * strings: strings as they are, anything else as Gson JSON. A key with no provider is skipped and
 * reported to the logger at a configured sample rate.
 */
package com.meituan.msi.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.MsiConfigLoader;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommonParamsManager {
    /**
     * Volatile, so the double-checked locking in getInstance never lets another thread see a
     * partly built instance.
     */
    public static volatile CommonParamsManager instance;
    /**
     * Shared by all callers and threads. Only non-null providers are stored, so a key without a
     * provider goes back to ServiceLoader on every request.
     */
    public static final Map<String, CommonParamsProvider> serviceCache = new ConcurrentHashMap<>();
    public static final Gson gson = new Gson();

    public static CommonParamsManager getInstance() {
        if (instance == null) {
            synchronized (CommonParamsManager.class) {
                if (instance == null) {
                    instance = new CommonParamsManager();
                }
            }
        }
        return instance;
    }

    /**
     * 根据服务id获取通用参数
     */
    private CommonParamsProvider getService(String key) {
        // Entries are never removed, so the containsKey check followed by get returns the cached
        // provider.
        if (serviceCache.containsKey(key)) {
            return serviceCache.get(key);
        }

        List<CommonParamsProvider> services = ServiceLoader.getServices(CommonParamsProvider.class, key);
        CommonParamsProvider commonParamsProvider = null;
        if (services != null && !services.isEmpty()) {
            // If several providers are registered under one key, only the first in the returned
            // list is used and cached.
            commonParamsProvider = services.get(0);
            if (commonParamsProvider != null) {
                serviceCache.put(key, commonParamsProvider);
            }
        }
        return commonParamsProvider;
    }

    /**
     * 根据commonParamKeys获取对应的通用参数
     */
    public final Map<String, String> getCommonParams(List<String> commonParamKeys, ApiRequest apiRequest) {
        if (commonParamKeys != null && !commonParamKeys.isEmpty()) {
            // Both maps are built, but the headers half is thrown away here. getCommonHeaders does
            // the reverse, so each provider is queried twice when both getters run.
            return buildCommonParams(commonParamKeys, apiRequest).first;
        }
        return new HashMap<>();
    }

    /**
     * 根据commonHeaderKeys获取对应的通用heads
     */
    public final Map<String, String> getCommonHeaders(List<String> commonHeaderKeys, ApiRequest apiRequest) {
        if (commonHeaderKeys != null && !commonHeaderKeys.isEmpty()) {
            return buildCommonParams(commonHeaderKeys, apiRequest).second;
        }
        return new HashMap<>();
    }

    /**
     * 构造通用参数和通用header
     */
    private Pair<Map<String, String>, Map<String, String>> buildCommonParams(List<String> commonParamKeys, ApiRequest apiRequest) {
        Map<String, String> commonParams = new HashMap<>();
        Map<String, String> commonHeaders = new HashMap<>();
        Pair<Map<String, String>, Map<String, String>> pair = new Pair<>(commonParams, commonHeaders);

        // Keys are handled in list order, and HashMap.put keeps the last write. If two providers
        // supply the same entry name, the later key's value wins.
        for (String key : commonParamKeys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            CommonParamsProvider commonParamsProvider = getService(key);
            if (commonParamsProvider == null) {
                logMissingParam(apiRequest, key);
                continue;
            }
            Map<String, Object> params = commonParamsProvider.getCommonParams();
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Entries with a null key or null value are dropped, which keeps
                    // toJsonString's @NonNull argument non-null.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        commonParams.put(entry.getKey(), toJsonString(entry.getValue()));
                    }
                }
            }
            Map<String, Object> headers = commonParamsProvider.getCommonHeaders();
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, Object> entry : headers.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        commonHeaders.put(entry.getKey(), toJsonString(entry.getValue()));
                    }
                }
            }
        }
        return pair;
    }

    private static void logMissingParam(ApiRequest apiRequest, String key) {
        // Clamps the configured rate to [0, 1]. For example, 1.5 becomes 1 and logs every miss,
        // -0.2 becomes 0 and logs none, and 0.1 logs about one miss in ten. The clamped rate is
        // also passed to the logger.
        float logRate = Math.max(0, Math.min(1, MsiConfigLoader.getConfig().noCommonParamKeyReportSampleRate));
        if (Math.random() < logRate) {
            Map<String, Object> logMap = new HashMap<>();
            logMap.put("commonParamKey", key);
            MsiLogger.log(logMap, apiRequest, "msi.api.noCommParams", 1, logRate);
        }
    }

    /**
     * 将传入的参数转换为Json字符串
     */
    private static String toJsonString(@NonNull Object value) {
        // Strings are returned without JSON quoting, so "abc" stays abc. The integer 5 becomes 5,
        // and a list of "a" becomes ["a"].
        if (value instanceof String) {
            return (String) value;
        }
        return gson.toJson(value);
    }
}
