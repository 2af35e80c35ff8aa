/*
 * Caches MCApiRetrofit instances in an LRU cache. Each instance is built from a host and an
 * interceptor chain taken from the API environment: first the debug host interceptor if one is
 * set, then the interceptors registered for the channel, then the channel's business interceptor
 * list. The cache key joins the channel, the host and the simple class names of both the common
 * and the caller-supplied interceptors, so different chains to the same host get separate
 * instances. Both entry points are synchronized on the class, so lookup and insertion happen as
 * one step.
 */
package com.meituan.doraemon.api.net.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.net.interceptors.MCRequestInterceptor;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retrofit2.Interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MCApiRetrofitManager {
    private static LruCache<String, MCApiRetrofit> mApiRetrofitCache;
    /**
     * Capacity of the LruCache: storing a fifth distinct key evicts the least recently used entry.
     */
    private static final int MAX_SIZE = 4;

    static {
        b.a("51708525e04af5bd2cad345ba3ff586f");
    }


    static {
        mApiRetrofitCache = new LruCache<>(MAX_SIZE);
    }

    /**
     * Passes a null channel and null caller interceptors, so the key starts from the bare host
     * with no customer part.
     */
    public synchronized static MCApiRetrofit getRetrofit(Context context, String host) {
        return getRetrofit(context, null, host, null);
    }

    /**
     * Returns a cached retrofit keyed by channel, host and the interceptor class names.
     */
    public synchronized static MCApiRetrofit getRetrofit(Context context, String channel, String host, List<Interceptor> interceptors) {
        // The order of additions below is the order in which the list reaches
        // MCApiRetrofit.getInstance: debug host first, then channel-specific, then business-wide.
        List<Interceptor> commonInterceptors = new ArrayList<>();
        APIEnviroment apiEnvironment = APIEnviroment.getInstance();
        Interceptor hostInterceptor = apiEnvironment.getDebugHostInterceptor();
        if(hostInterceptor != null) {
            commonInterceptors.add(hostInterceptor);
        }
        Map<String, MCRequestInterceptor> channelInterceptors = apiEnvironment.getChannelRequestInterceptor();
        // Channel interceptors are looked up only when the channel is non-empty and the
        // environment map has entries.
        if (channelInterceptors != null && !channelInterceptors.isEmpty()
                && !TextUtils.isEmpty(channel)) {
            MCRequestInterceptor interceptor = channelInterceptors.get(channel);
            if (interceptor != null) {
                List<Interceptor> customChannelInterceptors = interceptor.getInterceptors();
                if (customChannelInterceptors != null && !customChannelInterceptors.isEmpty()) {
                    commonInterceptors.addAll(customChannelInterceptors);
                }
            }
        }
        List<Interceptor> businessCommonInterceptorList = apiEnvironment.getRequestInterceptorList(channel);
        if (!CollectionUtils2.isCollectionEmpty(businessCommonInterceptorList)) {
            commonInterceptors.addAll(businessCommonInterceptorList);
        }

        // Example: channel "pay", host "api.x", one common interceptor of class HostI and null
        // caller interceptors gives the key "pay_api.x_HostI_". A null or empty list yields a null
        // or "" string and adds nothing to the key.
        String host_channel = TextUtils.isEmpty(channel) ? host : String.format("%s_%s", channel, host);
        String interceptorStr = interceptors2Str(commonInterceptors);
        String customerInterceptorStr = interceptors2Str(interceptors);
        if (!TextUtils.isEmpty(interceptorStr)) {
            host_channel = String.format("%s_%s", host_channel, interceptorStr);
        }
        if (!TextUtils.isEmpty(customerInterceptorStr)) {
            host_channel = String.format("%s_%s", host_channel, customerInterceptorStr);
        }
        // The key uses only class simple names, so two interceptor instances of the same class
        // with different state map to one cached retrofit.
        MCApiRetrofit retrofit = mApiRetrofitCache.get(host_channel);
        if (retrofit == null) {
            retrofit = MCApiRetrofit.getInstance(context, host, commonInterceptors, interceptors);
            mApiRetrofitCache.put(host_channel, retrofit);
        }
        return retrofit;
    }

    /**
     * Returns null for a null list and "" for an empty one, and puts "_" after every name, so the
     * result ends with "_" whenever the list has entries.
     */
    private static String interceptors2Str(List<Interceptor> interceptors) {
        if (interceptors == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Interceptor interceptor : interceptors) {
            builder.append(interceptor.getClass().getSimpleName());
            builder.append("_");
        }
        return builder.toString();
    }
}
