/*
 * Creates Retrofit service proxies and caches one Retrofit for each combination of tag, base URL
 * and optional call URL. Every public entry point ends in createServiceWithInterceptors, which
 * looks up the cache key and builds a Retrofit only on a miss. getBaseUrl reads debug switches
 * from ChannelStorage on every call, so toggling them changes which cache entry later calls use.
 */
package com.meituan.android.pin.bosswifi.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.pin.bosswifi.utils.ChannelStorage;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.w;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetrofitManager2 {
    /**
     * The synchronized wrapper keeps each individual get and put consistent across threads.
     */
    public Map<String, Retrofit> retrofitMap = Collections.synchronizedMap(new HashMap<String, Retrofit>());
    public static volatile RetrofitManager2 instance;

    /**
     * Double-checked locking: the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static RetrofitManager2 getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager2.class) {
                if (instance == null) {
                    instance = new RetrofitManager2();
                }
            }
        }
        return instance;
    }

    public final <T> T createService(@NonNull Class<T> serviceClass) {
        // The base URL is recomputed on each call rather than stored.
        String baseUrl = getBaseUrl();
        return createServiceForUrl(serviceClass, baseUrl);
    }

    public final <T> T createServiceForUrl(@NonNull Class<T> serviceClass, @NonNull String baseUrl) {
        // The tag is fixed, so calls with the same base URL share one Retrofit.
        return createServiceWithTag(serviceClass, baseUrl, "BossWifi");
    }

    private <T> T createServiceWithTag(@NonNull Class<T> serviceClass, @NonNull String baseUrl, String tag) {
        return createServiceWithInterceptors(serviceClass, baseUrl, tag, HttpInterceptors.getInterceptors(), null);
    }

    /**
     * Works like createServiceForUrl but takes a caller-chosen tag and an optional call URL, which
     * also becomes part of the cache key.
     */
    public final <T> T createServiceWithCallUrl(@NonNull Class<T> serviceClass, @NonNull String baseUrl, String tag, @Nullable String callUrl) {
        return createServiceWithInterceptors(serviceClass, baseUrl, tag, HttpInterceptors.getInterceptors(), callUrl);
    }


    private <T> T createServiceWithInterceptors(@NonNull Class<T> serviceClass, @NonNull String baseUrl, String tag, List<w> interceptors, @Nullable String callUrl) {
        String cacheKey = buildCacheKey(tag, baseUrl, callUrl);
        Retrofit retrofit = retrofitMap.get(cacheKey);

        // The interceptors passed in matter only on a miss; a cached Retrofit keeps the ones it
        // was built with.
        if (retrofit == null) {
            retrofit = buildRetrofit(baseUrl, interceptors, callUrl);
            retrofitMap.put(cacheKey, retrofit);
        }
        return retrofit.create(serviceClass);
    }

    private String buildCacheKey(String tag, String baseUrl, @Nullable String callUrl) {
        // Example: tag BossWifi with base URL B gives the key BossWifiB, and adding call URL C
        // gives CBossWifiB. Keys are plain concatenations with no separators.
        if (TextUtils.isEmpty(callUrl)) {
            return tag + baseUrl;
        }
        return callUrl + tag + baseUrl;
    }

    private Retrofit buildRetrofit(@NonNull String baseUrl, List<w> interceptors, @Nullable String callUrl) {
        // Registers a converter from the gson package and two call adapter factories, the RxJava
        // one first and the LiveData one second.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(com.sankuai.meituan.retrofit2.converter.gson.e.a())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.a())
                .addCallAdapterFactory(LiveDataCallAdapterFactory.getInstance());
        if (!TextUtils.isEmpty(callUrl)) {
            builder.callFactory(callUrl);
        }
        // An empty list, as in release builds, adds no interceptors.
        if (interceptors != null && interceptors.size() > 0) {
            builder.addInterceptors(interceptors);
        }

        return builder.build();
    }

    /**
     * Picks the production host, or the test host when a debug build has net_debug set; this
     * matches the first half of getBaseUrl without the swim override.
     */
    private static String getDefaultBaseUrl() {
        String baseUrl = "https://kk.meituan.com/";
        if (RomUtils.isDebugBuild() && ChannelStorage.getBoolean3("net_debug", false)) {
            baseUrl = "https://qq.wpt.test.sankuai.com/";
        }
        return baseUrl;
    }

    private static String getBaseUrl() {
        // The swim value is read before the checks; when it is unset the default is an empty
        // string, which the emptiness check below rejects.
        String swimHost = ChannelStorage.getString3("swim", "");
        String baseUrl = "https://kk.meituan.com/";
        if (RomUtils.isDebugBuild() && ChannelStorage.getBoolean3("net_debug", false)) {
            baseUrl = "https://qq.wpt.test.sankuai.com/";
        }
        if (RomUtils.isDebugBuild() && ChannelStorage.getBoolean3("use_swim", false)) {
            if (!TextUtils.isEmpty(swimHost.trim())){
                baseUrl = "http://" + swimHost + baseUrl.replace("https://", "");
            }
        }
        // Passes the chosen URL to LogUtils2.error on every call.
        LogUtils2.error("url", baseUrl);
        return baseUrl;
    }

}
