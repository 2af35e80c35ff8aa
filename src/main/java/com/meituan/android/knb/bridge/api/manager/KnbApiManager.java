/*
 * Holds the single process-wide set of bridge API instances and routes lookups and container
 * lifecycle events to them. init builds the manager from an ApiRegistry and creates every
 * app-scope API at once. Callers then bind one WebViewApiManager per KnbContext, which holds that
 * container's webview APIs and one WindowApiManager per KnbPageInfo. getApi takes a name's scope
 * from the registry and walks app map, container map and page map as needed. The onContainer*
 * methods forward lifecycle events to a container's webview APIs, and destroy also unbinds the
 * container and tears down its window managers.
 */
package com.meituan.android.knb.bridge.api.manager;

import android.util.Log;

import com.meituan.android.knb.bridge.api.ApiFactory;
import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.bridge.api.app_api.AppApiBridge;
import com.meituan.android.knb.bridge.api.webview_api.BaseWebViewApi;
import com.meituan.android.knb.bridge.api.window_api.BaseWindowApi;
import com.meituan.android.knb.bridge.constants.ApiScope;
import com.meituan.android.knb.bridge.registry.ApiRegistry;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KnbApiManager {
    public static final String TAG = "KnbApiManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by init under the class lock; volatile so a thread reading it outside the lock sees
     * a fully built manager.
     */
    public static volatile KnbApiManager instance;
    /**
     * App-scope APIs keyed by registered name; in this class it is written only during
     * construction and afterwards only read.
     */
    public Map<String, AppApiBridge> appApis;
    /**
     * One WebViewApiManager per container, added by bindWebViewApiManager and removed by
     * onContainerDestroy; being a ConcurrentHashMap, it rejects null keys and values with
     * NullPointerException.
     */
    public Map<KnbContext, WebViewApiManager> containerApis;
    public ApiRegistry registry;

    static {
        Paladin.record(1983580032315562693L);
    }

    /**
     * Only the first call creates the manager; later calls, even with a different registry, leave
     * the existing instance and its registry in place.
     */
    public static void init(ApiRegistry apiRegistry) {
        Object[] objArr = {apiRegistry};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each method opens with this guard: when PatchProxy.isSupport reports a replacement for
        // the method, PatchProxy.accessDispatch runs instead and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f8b7e55831809fc665ed9408aba58080", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f8b7e55831809fc665ed9408aba58080");
        } else if (instance == null) {
            synchronized (KnbApiManager.class) {
                if (instance == null) {
                    instance = new KnbApiManager(apiRegistry);
                }
            }
        }
    }

    /**
     * Returns null, with a debug log, until init has run, so callers must handle a missing
     * manager.
     */
    public static KnbApiManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "af4a04fa76479eabe122a1a4175891fa", 4611686018427387904L)) {
            return (KnbApiManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "af4a04fa76479eabe122a1a4175891fa");
        }
        if (instance == null) {
            KnbLog.d("knb_bridge", TAG, "KnbApiInstanceManager apiInstanceManager is not initialized yet.");
        }
        return instance;
    }

    /**
     * Private, so init is the only route to an instance.
     */
    private KnbApiManager(ApiRegistry apiRegistry) {
        Object[] objArr = {apiRegistry};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8916a1da2b9246a05e9328e121ce936b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8916a1da2b9246a05e9328e121ce936b");
            return;
        }
        // appApis must exist before registerAppApis fills it, hence this order.
        this.appApis = new HashMap();
        this.containerApis = new ConcurrentHashMap();
        this.registry = apiRegistry;
        registerAppApis();
    }

    /**
     * Creates each app-scope API once from the factory stored under its name, passing null for
     * both KnbContext and KnbPageInfo.
     */
    private void registerAppApis() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59a7b058b9d7d35d9b6094805a4f04a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59a7b058b9d7d35d9b6094805a4f04a7");
            return;
        }
        Map<String, ApiFactory> apisByScope = this.registry.getApisByScope(ApiScope.APP);
        // A registry with no app scope is accepted; appApis then stays empty and every app lookup
        // in getApi returns null.
        if (apisByScope == null) {
            KnbLog.d("knb_bridge", TAG, "no app api in registry");
            return;
        }
        for (String str : apisByScope.keySet()) {
            ApiFactory apiFactory = apisByScope.get(str);
            // Names with a null factory are skipped, so getApi returns null for them even though
            // findScope reports APP. A factory under APP that returns anything but an AppApiBridge
            // throws ClassCastException here, during init.
            if (apiFactory != null) {
                this.appApis.put(str, (AppApiBridge) apiFactory.createApi(null, null));
            }
        }
    }

    /**
     * Sends the create event to each non-null webview API of the bound container; if nothing is
     * bound for knbContext, only the log runs. A null knbContext throws NullPointerException from
     * ConcurrentHashMap.get.
     */
    public void onContainerCreate(KnbContext knbContext) {
        Object[] objArr = {knbContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6713d821aad9aaad4dfbce166bf01527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6713d821aad9aaad4dfbce166bf01527");
            return;
        }
        KnbLog.b("knb_bridge", TAG, "dispatch onContainerCreate to appApi");
        for (String str : this.appApis.keySet()) {
            AppApiBridge appApiBridge = this.appApis.get(str);
        }
        WebViewApiManager webViewApiManager = this.containerApis.get(knbContext);
        if (webViewApiManager != null) {
            Log.i("WebViewApiManager", "dispatch onContainerCreate to webViewApi");
            for (String str2 : webViewApiManager.webViewApis.keySet()) {
                BaseWebViewApi baseWebViewApi = webViewApiManager.webViewApis.get(str2);
                if (baseWebViewApi != null) {
                    baseWebViewApi.onContainerCreate();
                }
            }
        }
    }

    /**
     * Same dispatch as onContainerCreate, calling onContainerShow on each webview API, and it
     * leaves the binding and window managers untouched.
     */
    public void onContainerShow(KnbContext knbContext) {
        Object[] objArr = {knbContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b2cbb16e0d02d37ff5c61a862843e3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b2cbb16e0d02d37ff5c61a862843e3e");
            return;
        }
        KnbLog.b("knb_bridge", TAG, "dispatch onContainerShow to appApi");
        for (String str : this.appApis.keySet()) {
            AppApiBridge appApiBridge = this.appApis.get(str);
        }
        WebViewApiManager webViewApiManager = this.containerApis.get(knbContext);
        if (webViewApiManager != null) {
            Log.i("WebViewApiManager", "dispatch onContainerShow to webViewApis");
            for (String str2 : webViewApiManager.webViewApis.keySet()) {
                BaseWebViewApi baseWebViewApi = webViewApiManager.webViewApis.get(str2);
                if (baseWebViewApi != null) {
                    baseWebViewApi.onContainerShow();
                }
            }
        }
    }

    public void onContainerHide(KnbContext knbContext) {
        Object[] objArr = {knbContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a54c0f7302f77119bbf1b779ef89d74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a54c0f7302f77119bbf1b779ef89d74");
            return;
        }
        KnbLog.b("knb_bridge", TAG, "dispatch onContainerHide to appApi");
        for (String str : this.appApis.keySet()) {
            AppApiBridge appApiBridge = this.appApis.get(str);
        }
        WebViewApiManager webViewApiManager = this.containerApis.get(knbContext);
        if (webViewApiManager != null) {
            // The WebViewApiManager's own redirect check runs here first; if it finds a
            // replacement, that runs and this method returns without calling the webview APIs.
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = WebViewApiManager.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, webViewApiManager, changeQuickRedirect3, false, "8b563189f061ad7e203986c2b3675860", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, webViewApiManager, changeQuickRedirect3, false, "8b563189f061ad7e203986c2b3675860");
                return;
            }
            Log.i("WebViewApiManager", "dispatch onContainerHide to webViewApis");
            for (String str2 : webViewApiManager.webViewApis.keySet()) {
                BaseWebViewApi baseWebViewApi = webViewApiManager.webViewApis.get(str2);
                if (baseWebViewApi != null) {
                    baseWebViewApi.onContainerHide();
                }
            }
        }
    }

    /**
     * Unlike the other events, destroy unbinds the container, so afterwards getWebViewApiManager
     * and getApi return null for knbContext, and a second destroy for the same context only logs.
     */
    public void onContainerDestroy(KnbContext knbContext) {
        Object[] objArr = {knbContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c59655a8da109fa00627355a0b9ec70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c59655a8da109fa00627355a0b9ec70");
            return;
        }
        KnbLog.b("knb_bridge", TAG, "dispatch onContainerDestroy to appApi");
        for (String str : this.appApis.keySet()) {
            AppApiBridge appApiBridge = this.appApis.get(str);
        }
        // remove hands back the old manager, so teardown still reaches its APIs after the map
        // entry is gone.
        WebViewApiManager remove = this.containerApis.remove(knbContext);
        if (remove != null) {
            Log.i("WebViewApiManager", "dispatch onContainerDestroy to webViewApis");
            for (String str2 : remove.webViewApis.keySet()) {
                BaseWebViewApi baseWebViewApi = remove.webViewApis.get(str2);
                if (baseWebViewApi != null) {
                    baseWebViewApi.onContainerDestroy();
                }
            }
            // Holds the window map's monitor so code that also locks it cannot change it mid-loop;
            // each non-null WindowApiManager gets dispatchWindowContextDestroy before the map is
            // emptied.
            synchronized (remove.windowApiManagers) {
                Iterator<WindowApiManager> it = remove.windowApiManagers.values().iterator();
                while (it.hasNext()) {
                    WindowApiManager next = it.next();
                    if (next != null) {
                        next.dispatchWindowContextDestroy();
                    }
                }
                // After clearing, any window lookup through this WebViewApiManager returns null,
                // even if something still holds a reference to it.
                remove.windowApiManagers.clear();
            }
        }
    }

    /**
     * Binding again for the same knbContext replaces the earlier manager without sending it any
     * lifecycle event; a null context or manager throws NullPointerException.
     */
    public void bindWebViewApiManager(KnbContext knbContext, WebViewApiManager webViewApiManager) {
        Object[] objArr = {knbContext, webViewApiManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "252969c0721bb4735d69f5a38b03604e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "252969c0721bb4735d69f5a38b03604e");
        } else {
            this.containerApis.put(knbContext, webViewApiManager);
        }
    }

    /**
     * Returns null when nothing is bound; a null knbContext throws NullPointerException.
     */
    public WebViewApiManager getWebViewApiManager(KnbContext knbContext) {
        Object[] objArr = {knbContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29757d8c72e1aa0996a6b959c41ca848", 4611686018427387904L)) {
            return (WebViewApiManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29757d8c72e1aa0996a6b959c41ca848");
        }
        return this.containerApis.get(knbContext);
    }

    // Resolves an API instance by its registered scope: app, webview or window.
    public final BridgeApi getApi(String str, KnbPageInfo knbPageInfo, KnbContext knbContext) {
        Object[] objArr = {str, knbPageInfo, knbContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5063b0d25a8c08edda3400bd0e1359fc", 4611686018427387904L)) {
            return (BridgeApi) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5063b0d25a8c08edda3400bd0e1359fc");
        }
        // Scope comes from the name alone, so an unregistered name returns null before any context
        // is looked at.
        ApiScope findScope = this.registry.findScope(str);
        BridgeApi bridgeApi = null;
        if (findScope == null) {
            KnbLog.b("knb_bridge", TAG, "api " + str + " not found: wasn't registered on knb");
            return null;
        } else if (findScope == ApiScope.APP) {
            // App APIs ignore both context arguments and resolve even when both are null; the
            // result is null if that name's factory was null.
            return this.appApis.get(str);
        } else {
            // Checked up front because ConcurrentHashMap.get would throw on a null key.
            if (knbContext == null) {
                KnbLog.d("knb_bridge", TAG, "api " + str + " not found: webViewApi and windowApi needs knbContext");
                return null;
            }
            WebViewApiManager webViewApiManager = this.containerApis.get(knbContext);
            if (webViewApiManager == null) {
                KnbLog.d("knb_bridge", TAG, "api " + str + " not found: webViewApiInstanceManager not exists");
                return null;
            }
            // From here the lookup runs on the WebViewApiManager's fields, after its own
            // PatchProxy check gets the first chance to return a result.
            Object[] objArr2 = {str, knbPageInfo};
            ChangeQuickRedirect changeQuickRedirect3 = WebViewApiManager.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, webViewApiManager, changeQuickRedirect3, false, "e6881029f099400e6813f54f65da4098", 4611686018427387904L)) {
                return (BridgeApi) PatchProxy.accessDispatch(objArr2, webViewApiManager, changeQuickRedirect3, false, "e6881029f099400e6813f54f65da4098");
            }
            // Scope is checked again against the WebViewApiManager's registry, and anything other
            // than WEBVIEW or WINDOW there returns null.
            ApiScope findScope2 = webViewApiManager.registry.findScope(str);
            if (findScope2 != ApiScope.WEBVIEW && findScope2 != ApiScope.WINDOW) {
                KnbLog.d("knb_bridge", "WebViewApiManager", "api " + str + " not found: scope error");
                return null;
            } else if (findScope2 == ApiScope.WEBVIEW) {
                // A WEBVIEW name resolves even with knbPageInfo null, since only the container's
                // map is read.
                return webViewApiManager.webViewApis.get(str);
            } else {
                // WINDOW names need knbPageInfo as the key into the container's per-page managers;
                // a page with no bound manager, or one cleared on destroy, also yields null.
                if (knbPageInfo == null) {
                    Log.e("WebViewApiManager", "api " + str + " not found: windowApi needs windowContext");
                    return null;
                }
                WindowApiManager windowApiManager = webViewApiManager.windowApiManagers.get(knbPageInfo);
                if (windowApiManager == null) {
                    Log.e("WebViewApiManager", "api " + str + " not found: windowApiInstanceManager not exists");
                    return null;
                }
                // The same pattern one level down: the WindowApiManager's redirect check first,
                // then its registry must also report WINDOW for the name.
                Object[] objArr3 = {str};
                ChangeQuickRedirect changeQuickRedirect4 = WindowApiManager.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, windowApiManager, changeQuickRedirect4, false, "592109f39a5de2f89dff37d5ead9f990", 4611686018427387904L)) {
                    return (BaseWindowApi) PatchProxy.accessDispatch(objArr3, windowApiManager, changeQuickRedirect4, false, "592109f39a5de2f89dff37d5ead9f990");
                }
                if (windowApiManager.registry.findScope(str) != ApiScope.WINDOW) {
                    Log.e("WindowApiManager", "api " + str + " not found: scope error");
                    return null;
                }
                // Example for a WINDOW name: the registry says WINDOW, knbContext maps to a
                // WebViewApiManager, knbPageInfo maps to a WindowApiManager, and its windowApis
                // entry is returned, or null when absent.
                return (BaseWindowApi) windowApiManager.windowApis.get(str);
            }
        }
    }
}
