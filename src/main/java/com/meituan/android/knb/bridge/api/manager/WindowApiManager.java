/*
 * Builds one BaseWindowApi per WINDOW-scope factory, each bound to a single page's window context,
 * and relays that page's destroy event to them. WebViewApiManager creates these managers. It calls
 * dispatchWindowContextCreate right after construction and dispatchWindowContextDestroy when the
 * page is replaced or the container is destroyed.
 */
package com.meituan.android.knb.bridge.api.manager;

import android.util.Log;

import com.meituan.android.knb.bridge.api.ApiFactory;
import com.meituan.android.knb.bridge.api.window_api.BaseWindowApi;
import com.meituan.android.knb.bridge.constants.ApiScope;
import com.meituan.android.knb.bridge.registry.ApiRegistry;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 windowContext 管理注册的WindowApi实例
 */
public final class WindowApiManager {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "WindowApiManager";

    public KnbContext container;
    public KnbPageInfo windowContext;
    public ApiRegistry registry;
    /**
     * Filled once in the constructor from the factories registered at that moment and keyed by API
     * name.
     */
    public Map<String, BaseWindowApi> windowApis;

    public WindowApiManager(ApiRegistry registry, KnbContext container, KnbPageInfo windowContext) {
        this.container = container;
        this.windowContext = windowContext;
        this.registry = registry;
        this.windowApis = new HashMap<>();
        // Runs last, so container, windowContext and windowApis are already set when the factories
        // are called.
        initWindowApis();
    }

    /**
     * 初始化bridge中注册的windowApi实例，放入windowApis中管理
     */
    private void initWindowApis() {
        Log.i(TAG, "initWindowApis");
        BaseWindowApi api;
        ApiFactory factory;
        // A null map leaves windowApis empty, so getApi returns null for every name on this page.
        Map<String, ApiFactory> apis = registry.getApisByScope(ApiScope.WINDOW);
        if (null == apis) {
            Log.e(TAG, "initWindowApis：apiClassMap undefined");
            return;
        }
        for (String key : apis.keySet()) {
            factory = apis.get(key);
            if (null != factory) {
                // Each factory receives this page's context, so two managers for different pages
                // hold separate instances of the same API.
                api = (BaseWindowApi) factory.createApi(container, windowContext);
                windowApis.put(key, api);
            }
        }
    }

    /**
     * windowContext 已被创建
     */
    void dispatchWindowContextCreate() {
        Log.i(TAG, "dispatch onWindowContextCreate to windowApi");
        for (String key : windowApis.keySet()) {
            BaseWindowApi api = windowApis.get(key);
        }
    }

    /**
     * windowContext 被销毁，通知windowApi
     */
    public final void dispatchWindowContextDestroy() {
        Log.i(TAG, "dispatch onWindowContextDestroy to windowApi");
        // Iterates in HashMap order, so no ordering between window APIs is guaranteed.
        for (String key : windowApis.keySet()) {
            BaseWindowApi api = windowApis.get(key);
            if (null != api) {
                api.onWindowContextDestroy();
            }
        }
    }

    /**
     * Returns an instance only when the registry currently maps the name to WINDOW scope, so
     * direct callers get the same filter as WebViewApiManager.getApi.
     */
    BaseWindowApi getApi(String name) {
        if (registry.findScope(name) != ApiScope.WINDOW) {
            Log.e(TAG, "api " + name + " not found: scope error");
            return null;
        }
        return windowApis.get(name);
    }
}
