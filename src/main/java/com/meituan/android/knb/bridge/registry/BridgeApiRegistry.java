/*
 * Maps bridge API names to factories that build BridgeApi objects, split into APP, WEBVIEW and
 * WINDOW groups. The constructor fills all tables once through registerApi, which records each
 * name's scope in apiScopes and its factory in that scope's map. A caller can find a name's scope
 * with findScope, fetch that scope's table with getApisByScope, and call the factory with a
 * KnbContext and a KnbPageInfo.
 */
package com.meituan.android.knb.bridge.registry;

import android.util.Log;

import com.meituan.android.knb.bridge.api.ApiFactory;
import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.bridge.api.app_api.RequestSignatureApi;
import com.meituan.android.knb.bridge.api.webview_api.AsyncPrefetchDataApi;
import com.meituan.android.knb.bridge.api.webview_api.BridgeCapabilityApi;
import com.meituan.android.knb.bridge.api.webview_api.KnbContextActionApi;
import com.meituan.android.knb.bridge.api.webview_api.OpenPageApi;
import com.meituan.android.knb.bridge.api.webview_api.PrerenderSuccessApi;
import com.meituan.android.knb.bridge.api.webview_api.StatusBarStyleApi;
import com.meituan.android.knb.bridge.api.webview_api.SyncPrefetchDataApi;
import com.meituan.android.knb.bridge.api.window_api.CanIUseWindowApi;
import com.meituan.android.knb.bridge.api.window_api.SetLLButtonApi;
import com.meituan.android.knb.bridge.api.window_api.SetLRButtonApi;
import com.meituan.android.knb.bridge.api.window_api.SetNavigationBarHiddenApi;
import com.meituan.android.knb.bridge.api.window_api.SetRLButtonApi;
import com.meituan.android.knb.bridge.api.window_api.SetRRButtonApi;
import com.meituan.android.knb.bridge.constants.ApiScope;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.knb.protocol.KnbContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Type: BridgeApi registry object
 */
public final class BridgeApiRegistry implements ApiRegistry {

    public static final String TAG = "KnbApiRegistry";

    // key: api_name, value: apiFactory
    public final Map<String, ApiFactory> appApis = new HashMap<>();
    public final Map<String, ApiFactory> webViewApis = new HashMap<>();
    public final Map<String, ApiFactory> windowApis = new HashMap<>();

    // key: api_name, value: api_scope
    public final Map<String, ApiScope> apiScopes = new HashMap<>();

    /**
     * Built when the class is initialized, so every registration below runs then. The map field
     * initializers run before the constructor body, so the tables exist when registerAllApis
     * writes to them.
     */
    public static final BridgeApiRegistry INSTANCE = new BridgeApiRegistry();

    public static BridgeApiRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Because the constructor is public, each new instance registers its own full set of tables,
     * separate from INSTANCE.
     */
    public BridgeApiRegistry() {
        registerAllApis();
    }

    /**
     * 注册所有API（AppApi、WebViewApi、WindowApi）
     */
    private void registerAllApis() {
        // The order matters when names clash: a name stays in the first group that registers it.
        // If a later group reused "openPage", for example, registerApi would only log an error and
        // the WEBVIEW entry would be kept.
        registerAppApis();
        registerWebViewApis();
        registerWindowApis();
    }

    /**
     * AppApi 注册
     */
    private void registerAppApis() {
        registerApi("addRequestSignature", BridgeApiRegistry::createAppSignatureApi, ApiScope.APP);
    }

    /**
     * The factory ignores both arguments, and each call returns a new RequestSignatureApi.
     */
    private static BridgeApi createAppSignatureApi(KnbContext knbContext, KnbPageInfo appRuntime) {
        return new RequestSignatureApi();
    }

    /**
     * WebViewApi 注册
     */
    private void registerWebViewApis() {
        registerApi("openPage", BridgeApiRegistry::createOpenPageApi, ApiScope.WEBVIEW);
        registerApi("closePage", BridgeApiRegistry::createClosePageApi, ApiScope.WEBVIEW);
        registerApi("prefetchDataAsync", BridgeApiRegistry::createAsyncPrefetchApi, ApiScope.WEBVIEW);
        registerApi("prefetchDataSync", BridgeApiRegistry::createSyncPrefetchApi, ApiScope.WEBVIEW);
        registerApi("prerenderSuccess", BridgeApiRegistry::createPrerenderSuccessApi, ApiScope.WEBVIEW);
        registerApi("setStatusBarStyle", BridgeApiRegistry::createSetStatusBarStyleApi, ApiScope.WEBVIEW);
        registerApi("focusWebView", BridgeApiRegistry::createFocusWebViewApi, ApiScope.WEBVIEW);
    }

    /**
     * Each WEBVIEW factory passes only the KnbContext on to the API it builds and ignores the page
     * info.
     */
    private static BridgeApi createOpenPageApi(KnbContext knbContext, KnbPageInfo appRuntime) {
        return new OpenPageApi(knbContext);
    }

    private static BridgeApi createClosePageApi(KnbContext knbContext, KnbPageInfo appRuntime) {
        return new BridgeCapabilityApi(knbContext);
    }
    private static BridgeApi createAsyncPrefetchApi(KnbContext knbContext, KnbPageInfo appRuntime) {
        return new AsyncPrefetchDataApi(knbContext);
    }

    private static BridgeApi createSyncPrefetchApi(KnbContext knbContext, KnbPageInfo appRuntime) {
        return new SyncPrefetchDataApi(knbContext);
    }

    private static BridgeApi createPrerenderSuccessApi(KnbContext knbContext, KnbPageInfo appRuntime) {
        return new PrerenderSuccessApi(knbContext);
    }

    private static BridgeApi createSetStatusBarStyleApi(KnbContext knbContext, KnbPageInfo appRuntime) {
        return new StatusBarStyleApi(knbContext);
    }

    private static BridgeApi createFocusWebViewApi(KnbContext knbContext, KnbPageInfo appRuntime) {
        return new KnbContextActionApi(knbContext);
    }

    /**
     * WindowApi 注册
     */
    private void registerWindowApis() {
        // Constructor references can serve as factories here because these classes' constructors
        // accept the KnbContext and KnbPageInfo that the factory is called with.
        registerApi("canIUse", CanIUseWindowApi::new, ApiScope.WINDOW);
        // 设置Titlebar status
        registerApi("setNavigationBarHidden", SetNavigationBarHiddenApi::new, ApiScope.WINDOW);
        // 设置Titlebar buttons
        registerApi("setLLButton", SetLLButtonApi::new, ApiScope.WINDOW);
        registerApi("setRRButton", SetRRButtonApi::new, ApiScope.WINDOW);
        registerApi("setLRButton", SetLRButtonApi::new, ApiScope.WINDOW);
        registerApi("setRLButton", SetRLButtonApi::new, ApiScope.WINDOW);
    }

    private void registerApi(
            String apiName, ApiFactory apiFactory, ApiScope scope) {
        // The duplicate check covers all scopes, because apiScopes holds every name whatever its
        // group.
        if (apiScopes.containsKey(apiName)) {
            Log.e(TAG, apiName + " bridge is registered repeatedly");
            return;
        }
        // The scope is recorded before the switch. A scope with no case still leaves the name in
        // apiScopes with no factory behind it. A null scope throws NullPointerException at the
        // switch after the name is already recorded.
        apiScopes.put(apiName, scope);

        switch (scope) {
            case APP:
                appApis.put(apiName, apiFactory);
                break;
            case WEBVIEW:
                webViewApis.put(apiName, apiFactory);
                break;
            case WINDOW:
                windowApis.put(apiName, apiFactory);
                break;
            default:
                Log.e(TAG, "registerApi: Unsupported API scope");
        }
    }

    @Override
    public final Map<String, ApiFactory> getApisByScope(ApiScope scope) {
        // Returns the live map, not a copy, so callers see and change the registry itself. A scope
        // with no case returns null, and a null scope throws NullPointerException.
        switch (scope) {
            case APP:
                return appApis;
            case WEBVIEW:
                return webViewApis;
            case WINDOW:
                return windowApis;
            default:
                Log.e(TAG, "getApiClass: Unsupported API scope");
                return null;
        }
    }

    @Override
    public final ApiScope findScope(String apiName) {
        // Returns null for a name that was never registered.
        return apiScopes.get(apiName);
    }

    public Set<String> getApiNames() {
        // The key set is a view backed by apiScopes, so it shows later registrations. Removing a
        // name through it drops that name's scope but leaves its factory in the group map.
        return apiScopes.keySet();
    }

}
