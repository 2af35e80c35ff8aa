/*
 * Keeps one BaseWebViewApi instance per WEBVIEW-scope factory in the registry and one
 * WindowApiManager per page. The webview APIs are built once in the constructor with no window
 * context. Container lifecycle events are sent to every webview API. The destroy event also tears
 * down every window manager and empties that map. getApi uses the registry scope of a name to
 * choose which map to search. The windowApiManagers map is guarded by locking on the map itself,
 * while webViewApis is read without a lock.
 */
package com.meituan.android.knb.bridge.api.manager;

import android.util.Log;

import com.meituan.android.knb.bridge.api.ApiFactory;
import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.bridge.api.webview_api.BaseWebViewApi;
import com.meituan.android.knb.bridge.constants.ApiScope;
import com.meituan.android.knb.bridge.registry.ApiRegistry;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * WebViewApi管理器
 */
public final class WebViewApiManager {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "WebViewApiManager";
    public ApiRegistry registry;
    public KnbContext container;
    /**
     * Keyed by registered API name and filled only during construction, so factories added to the
     * registry later are never instantiated here.
     */
    public Map<String, BaseWebViewApi> webViewApis;
    /**
     * Keyed by page info, so a KnbPageInfo that compares equal to an existing key replaces that
     * manager on put; every access in this class synchronizes on this map.
     */
    public Map<KnbPageInfo, WindowApiManager> windowApiManagers;

    public WebViewApiManager(ApiRegistry registry, KnbContext container) {

        this.registry = registry;
        this.container = container;
        this.webViewApis = new HashMap<>();
        this.windowApiManagers = new HashMap<>();
        // Must run after both maps are assigned, because it fills webViewApis.
        initWebViewApis();
    }

    /**
     * 初始化 WebViewApis
     */
    private void initWebViewApis() {

        KnbLog.info("knb_bridge", TAG, "initWebViewApis");

        // A null result leaves webViewApis empty, so the dispatch methods do nothing and getApi
        // returns null for every WEBVIEW name.
        Map<String, ApiFactory> apis = registry.getApisByScope(ApiScope.WEBVIEW);
        if (null == apis) {
            Log.e(TAG, "no webview api in registry");
            return;
        }
        ApiFactory factory;

        for (String name : apis.keySet()) {
            factory = apis.get(name);
            if (null != factory) {
                // The window context is null because these instances belong to the whole
                // container; the cast assumes each WEBVIEW factory yields a BaseWebViewApi,
                // otherwise a ClassCastException aborts construction.
                webViewApis.put(name, ((BaseWebViewApi) factory.createApi(container, null)));
            }
        }
    }

    /**
     * 通知webViewAPI 容器已创建
     */
    public void dispatchContainerCreate() {
        Log.i(TAG, "dispatch onContainerCreate to webViewApi");
        // HashMap iteration order is unspecified, so no API can rely on being notified before
        // another.
        for (String key : webViewApis.keySet()) {
            BaseWebViewApi api = webViewApis.get(key);
            if (null != api) {
                api.onContainerCreate();
            }
        }
    }

    /**
     * 通知 webViewApi 容器显示
     */
    public void dispatchContainerShow() {
        Log.i(TAG, "dispatch onContainerShow to webViewApis");
        for (String key : webViewApis.keySet()) {
            BaseWebViewApi api = webViewApis.get(key);
            if (null != api) {
                api.onContainerShow();
            }
        }
    }

    /**
     * 通知 webViewApi 容器隐藏
     */
    public void dispatchContainerHide() {

        Log.i(TAG, "dispatch onContainerHide to webViewApis");
        for (String key : webViewApis.keySet()) {
            BaseWebViewApi api = webViewApis.get(key);
            if (null != api) {
                api.onContainerHide();
            }
        }
    }

    /**
     * 通知 webViewApi 容器销毁
     */
    public void dispatchContainerDestroy() {

        Log.i(TAG, "dispatch onContainerDestroy to webViewApis");
        for (String key : webViewApis.keySet()) {
            BaseWebViewApi api = webViewApis.get(key);
            if (null != api) {
                api.onContainerDestroy();
            }
        }
        // Webview APIs are notified before any window manager, and clearing the map afterwards
        // makes every later window-API lookup return null until replaceWindowContext registers a
        // page again.
        synchronized (windowApiManagers) {
            for (WindowApiManager windowApiManager : windowApiManagers.values()) {
                if (null != windowApiManager) {
                    windowApiManager.dispatchWindowContextDestroy();
                }
            }
            windowApiManagers.clear();
        }
    }

    /**
     * 更换 windowApiManager 以及对应的 windowContext
     */
    public void replaceWindowContext(KnbPageInfo oldWindowContext, KnbPageInfo newWindowContext) {

        synchronized (windowApiManagers) {
            if (null != oldWindowContext) {
                // The old manager is removed and destroyed before the new one is created. For
                // example, replacing page A with page B destroys A's APIs and then creates and
                // stores B's. If old is null, only B is added; if old equals new, the old manager
                // is destroyed and a fresh one takes its key.
                WindowApiManager oldWindowApiManager = windowApiManagers.remove(oldWindowContext);
                if (null != oldWindowApiManager) {
                    oldWindowApiManager.dispatchWindowContextDestroy();
                }
            }

            WindowApiManager windowApiManager = new WindowApiManager(registry, container, newWindowContext);
            // The create notification is sent before the manager becomes visible to getApi through
            // the map.
            windowApiManager.dispatchWindowContextCreate();
            windowApiManagers.put(newWindowContext, windowApiManager);
        }
    }

    /**
     * 根据 windowContext 取出对应的 windowApiManager ，根据 name 取出对应的 api
     */
    public BridgeApi getApi(String name, KnbPageInfo windowContext) {
        ApiScope scope = registry.findScope(name);
        // A name that findScope does not resolve, or that resolves to any other scope, gives null
        // here.
        if (scope != ApiScope.WEBVIEW && scope != ApiScope.WINDOW) {  // 判断 name 对应的 api 是否是 web 或 window api
            KnbLog.debug("knb_bridge", TAG, "api " + name + " not found: scope error");
            return null;
        }
        // 如果是 webApi 根据名字返回对应的 api
        if (scope == ApiScope.WEBVIEW) {
            return webViewApis.get(name);
        }
        // 如果是 windowApi，根据 windowContext 拿到对应的 windowApiManager 根据 name 取出对应的api
        if (null == windowContext) {
            Log.e(TAG, "api " + name + " not found: windowApi needs windowContext");
            return null;
        }

        WindowApiManager windowApiManager;
        synchronized (windowApiManagers) {
            // Only the lookup is locked; the manager's getApi runs outside the lock, so a
            // concurrent destroy may already have notified that manager.
            windowApiManager = this.windowApiManagers.get(windowContext);
        }
        if (null == windowApiManager) {
            Log.e(TAG, "api " + name + " not found: windowApiInstanceManager not exists");
            return null;
        }

        // The manager checks the scope again, so this returns null only if the name is missing
        // from that page's instances.
        return windowApiManager.getApi(name);
    }

}
