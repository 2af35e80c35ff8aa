/*
 * Defines the hooks the network layer calls to get its per-app setup (base URL, headers, params,
 * Gson and converter setup, error callbacks) and finds the one implementation of them at run time.
 * getInstance loads the implementations registered under SERVICE_NAME through the service loader
 * and keeps the single result in a static field, so every static helper here needs exactly one to
 * be registered. getHost builds on that instance: in debug mode it lets SwitchTestEnv rewrite the
 * base URL and caches the resulting host, otherwise it returns the base URL as is.
 */
package com.sankuai.wme.environment.sdk.network;

import android.net.Uri;

import com.google.gson.GsonBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.j;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.meituan.switchtestenv.EnvChangeListener;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.meituan.wmnetwork.UrlProcessor;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CompositeInterceptor;
import com.sankuai.meituan.wmnetwork.shark.SharkUrlFilter;
import com.sankuai.wme.common.AppEnv;

import java.util.List;
import java.util.Map;

/**
 * Environment provider interface for network layer.
 * Subclasses must configure the network environment (base URL, interceptors, etc.).
 */
public abstract class NetWorkAppEnvironment {
    public static final String INFO_TAG = "NetWorkEnvironmentInfo";
    public static final String HTTPS_PREFIX = "https://";
    /**
     * Filled on the first debug-mode call to getHost and returned from then on without
     * recomputing, so a rewrite that changes later is not picked up unless this field is set back
     * to null.
     */
    public static String cachedHost;

    public static final String SERVICE_NAME = "WmNetWorkEnvironment";
    /**
     * Volatile so the double-checked locking in getInstance hands a fully built object to threads
     * that read the field without taking the lock.
     */
    public static volatile NetWorkAppEnvironment instance;


    // --- Abstract methods defined by the implementation ---

    public abstract SharkUrlFilter getSharkConfig();

    public abstract Map<String, String> getParams(String url);

    public abstract String getBaseUrl();

    public abstract EnvChangeListener getEnvConfig();

    public abstract void configureGson(GsonBuilder gsonBuilder);

    public abstract w getRetrofitConfig();

    /**
     * Returns null unless a subclass overrides it; getRetryInterceptors below behaves the same
     * way.
     */
    public List<UrlProcessor> getInterceptors() {
        return null;
    }

    public List<CompositeInterceptor> getRetryInterceptors() {
        return null;
    }

    public abstract String getPathFor(String path);

    public abstract void onRequest(final Request request, final com.sankuai.meituan.retrofit2.raw.d response);

    public abstract j.a getConverterFactory();

    public abstract void onResponseError(final ResponseWrapper responseWrapper, final String url, final NetworkErrorAlertType alertType);

    public abstract void onKeyedError(final String key, final ResponseWrapper responseWrapper, final NetworkErrorAlertType alertType);

    public abstract boolean handleErrorCode(int errorCode, String message);

    public abstract Map<String, String> getHeaders(String url);

    private boolean shouldSkipHost(final String url) {
        return false;
    }

    private String identity(final String url) {
        return url;
    }

    public static String getHost() {
        if (AppEnv.isDebugMode()) {
            if (cachedHost == null) {
                cachedHost = Uri.parse(SwitchTestEnv.rewriteUrl(AppEnv.getAppContext(), HTTPS_PREFIX + NetWorkAppEnvironment.getInstance().getBaseUrl())).getHost() + "/";
            }
            return cachedHost;
        }
        return NetWorkAppEnvironment.getInstance().getBaseUrl();
    }

    /**
     * Returns {@code true} if the resolved host differs from the base URL,
     * meaning the host has been modified (e.g. user switched environment).
     */
    public boolean isHostChanged() {
        // In release builds getHost returns getBaseUrl itself, so this is false there; in debug
        // mode a base URL a.example with no slash, compared with the host a.example/, already
        // counts as changed.
        return !(getBaseUrl().equals(getHost()));
    }

    /**
     * Double-checked locking: the lock is taken only while instance is null. Finding zero
     * registered implementations, or more than one, throws a RuntimeException and leaves instance
     * null, so the next call repeats the lookup.
     */
    public static NetWorkAppEnvironment getInstance() {
        if (instance == null) {
            synchronized (NetWorkAppEnvironment.class) {
                if (instance == null) {
                    List<NetWorkAppEnvironment> divies = com.sankuai.meituan.serviceloader.d.b(NetWorkAppEnvironment.class, SERVICE_NAME);
                    if (divies.isEmpty()) {
                        throw new RuntimeException("WmNetWorkEnvironment 没有设置正确,请检查....");
                    } else if (divies.size() > 1) {
                        throw new RuntimeException("WmNetWorkEnvironment 实现存在多个，请检查....");
                    } else {
                        instance = divies.get(0);
                    }
                }
            }
        }
        return instance;
    }
}
