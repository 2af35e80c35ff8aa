/*
 * Serves as the JavaScript-facing entry for bridge calls. syncInvoke and asyncInvoke wrap the raw
 * parameter string in an ApiRequest3 and hand it to an ApiPortal that the constructor builds once.
 * bindInfo fills windowContextIds from each new page's title. Whether the caller's sessionId is in
 * that list is written into the request's customData, and an error is reported when it is not.
 * Async results, success or failure, go back to the page through KnbBridgeInjector, and lifecycle
 * callbacks and activity results are passed on to the portal and to the shared CallbackRegistry.
 */
package com.meituan.android.knb.bridge.initializer;

import android.content.Intent;
import android.content.res.Configuration;
import android.webkit.JavascriptInterface;

import com.meituan.android.knb.bridge.constants.BridgeConstants;
import com.meituan.android.knb.bridge.middlewares.KnbBaseMiddleware;
import com.meituan.android.knb.bridge.middlewares.KnbPermissionInterceptor;
import com.meituan.android.knb.bridge.middlewares.KnbRequestApiInterceptor;
import com.meituan.android.knb.bridge.msi_init.CallbackRegistry;
import com.meituan.android.knb.bridge.msi_init.KnbActivityContext;
import com.meituan.android.knb.bridge.msi_init.KnbContainerInfoContext;
import com.meituan.android.knb.bridge.msi_init.KnbEventDispatcher;
import com.meituan.android.knb.bridge.registry.BridgeApiRegistry;
import com.meituan.android.knb.bridge.util.KnbBridgeInjector;
import com.meituan.android.knb.common.JsonUtils2;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.knb.protocol.bridge.KnbBridgeHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.ApiRequest3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/***
 * desc   : JSBridge调用的门面类
 * [兼容同步异步]
 */
public final class BridgeChannel implements KnbBridgeHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5433409358144727314L);
    }

    public static final String LOG_TAG = "KNBBridgeChannel";

    /**
     * The same context is handed to every helper built in setupPortal, and its raw view receives
     * the invokeApiError reports.
     */
    public final KnbContext knbContext;

    /**
     * Holds the page info last set by bindInfo. setupPortal registers it as the per-API
     * interceptor for every name that BridgeApiRegistry returns.
     */
    public final KnbBaseMiddleware contextMiddleware;
    public final KnbPermissionInterceptor filterMiddleware;

    /**
     * One instance is shared with the KnbActivityContext built in setupPortal and with
     * onActivityResult, so both use the same registry.
     */
    public final CallbackRegistry resultDispatcher;

    /**
     * Assigned by setupPortal during construction; syncInvoke, asyncInvoke and
     * onConfigurationChanged use it directly.
     */
    public ApiPortal portal = null;

    // windowContextId, getTitle 方法来获取
    public final List<String> windowContextIds = new ArrayList<>();

    /**
     * @param knbContext knb 上下文
     */
    public BridgeChannel(KnbContext knbContext) {
        this.knbContext = knbContext;
        this.contextMiddleware = new KnbBaseMiddleware(knbContext);
        this.filterMiddleware = new KnbPermissionInterceptor();
        this.resultDispatcher = new CallbackRegistry();
        // Must stay last: setupPortal reads knbContext, contextMiddleware, filterMiddleware and
        // resultDispatcher, which are assigned just above.
        setupPortal();// 设置或者说配置总线
    }

    /**
     * 页面信息变化时，更新中间件持有的页面信息，并记录新页面的 windowContextId
     *
     * @param oldInfo 老的KnbPageInfo对象
     * @param newInfo 新的KnbPageInfo对象
     */
    @Override
    public final void bindInfo(KnbPageInfo oldInfo, KnbPageInfo newInfo) {
        // When a Robust patch covers this method, the call is dispatched to it and the body below
        // is skipped; the other methods with this check behave the same way.
        if (PatchProxy.isSupport(new Object[]{oldInfo, newInfo}, this, changeQuickRedirect, false, "d3b756279a43fe4dcd1dca29c67c8fa4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oldInfo, newInfo}, this, changeQuickRedirect, false, "d3b756279a43fe4dcd1dca29c67c8fa4");
            return;
        }

        //而这里，就是将这个对象注入进去的
        this.contextMiddleware.setWindowContext(newInfo);

        // The new page's title becomes a valid session id for later invokes. Entries are only ever
        // added, so earlier titles stay valid and a repeated title is stored again. newInfo must
        // be non-null, and oldInfo is ignored.
        String layerId = newInfo.getTitle();
        windowContextIds.add(layerId);
        KnbLog.info(BridgeConstants.bridgeName, LOG_TAG, "onKnbWindowContextChanged:" + layerId);
    }

    // 说白了这里就是组合这个参数传递
    private ApiRequest3 buildInvokeResult(String params, boolean isSessionValid, ApiResponse.InvokeType invokeType) {

        // The boolean is boxed as a Byte, 1 or 0, only to build the argument array for the patch
        // dispatch.
        if (PatchProxy.isSupport(new Object[]{params, new Byte(isSessionValid ? (byte) 1 : (byte) 0), invokeType}, this, changeQuickRedirect, false, "9bfbb41493ec3b331c800f295779e5f5", 4611686018427387904L)) {
            return (ApiRequest3) PatchProxy.accessDispatch(new Object[]{params, new Byte(isSessionValid ? (byte) 1 : (byte) 0), invokeType}, this, changeQuickRedirect, false, "9bfbb41493ec3b331c800f295779e5f5");
        }

        // 如果 不是 session 有效(在缓存的Session序列里面没有记录)
        if (!isSessionValid) {
            // An invalid session does not stop the call: the error is reported and the request is
            // still built, with isSessionIdValid false.
            knbContext.getRawView().reportError("invokeApiError", KnbError.BRIDGE_CONTEXT_ERROR);
        }

        // customData example for a valid sync call:
        // {"isSessionIdValid":true,"invokeType":"<returnValue.getName()>"}.
        JSONObject jo = new JSONObject();
        try {
            jo.put("isSessionIdValid", isSessionValid);
            jo.put("invokeType", invokeType.getName());
        } catch (Exception e) {
            // If a put fails, the partial object is still serialized below, so customData may lack
            // keys but is never null.
            KnbLog.error(BridgeConstants.bridgeName, LOG_TAG, "getInvokeParams error:" + e);
        }
        String callbackInfo = jo.toString();
        ApiRequest3.Builder requestBuilder = new ApiRequest3.Builder();
        // The JavaScript parameter string is stored unchanged; nothing here parses it.
        requestBuilder.params = params;
        // setTimestamp returns the builder, so it is assigned back before the customData field is
        // set.
        requestBuilder = requestBuilder.setTimestamp(System.currentTimeMillis());
        requestBuilder.customData = callbackInfo;
        return requestBuilder.build();
    }

    /*
     * 构建 ApiPortal，注册上下文与拦截器
     */
    private void setupPortal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ff3dc0f826f5accf025377b88b50f24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ff3dc0f826f5accf025377b88b50f24");
            return;
        }

        final ApiPortal.Builder portalBuilder = new ApiPortal.Builder();
        // This one activity context is used twice: as the portal's activity context and inside
        // KnbPageContext.
        final KnbActivityContext activityContext = new KnbActivityContext(knbContext, resultDispatcher);
        portalBuilder.setActivityContext(activityContext);
        portalBuilder.eventDispatcher = new KnbEventDispatcher(knbContext);
        portalBuilder.setContainerInfo(new KnbContainerInfoContext(knbContext));
        // Added through addInterceptor, unlike the interceptors added below, which are bound to
        // one API name each.
        portalBuilder.addInterceptor(filterMiddleware);
        portalBuilder.setPageHost(new KnbPageContext(activityContext, knbContext));
        portalBuilder.addApiInterceptor(BridgeConstants.request, new KnbRequestApiInterceptor(knbContext));

        // If the registry returns null, no API gets contextMiddleware. A registry name equal to
        // request gets both interceptors.
        Set<String> cookieApis = BridgeApiRegistry.getInstance().getApiNames();
        if (cookieApis != null) {
            for (String api : cookieApis) {
                portalBuilder.addApiInterceptor(api, contextMiddleware);
            }
        }

        portal = portalBuilder.build();
    }

    // 同步调用
    @JavascriptInterface
    @Override
    public final String syncInvoke(final String invokeParams, final String sessionId, final String rnCallback) {
        if (PatchProxy.isSupport(new Object[]{invokeParams, sessionId, rnCallback}, this, changeQuickRedirect, false, "4bfd43d33e8b12d22587e2fc4ca3dfe8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{invokeParams, sessionId, rnCallback}, this, changeQuickRedirect, false, "4bfd43d33e8b12d22587e2fc4ca3dfe8");
        }

        // WebView calls @JavascriptInterface methods on a background thread, not the main thread,
        // so this method and asyncInvoke start there.
        KnbLog.info(BridgeConstants.bridgeName, LOG_TAG, "syncInvoke params: " + invokeParams + ", sessionId: " + sessionId + ", invokeKey: " + rnCallback);
        // A sessionId that bindInfo never recorded yields false: the error is reported, but the
        // call still goes ahead.
        final ApiRequest3 apiRequest = buildInvokeResult(invokeParams, windowContextIds.contains(sessionId), ApiResponse.InvokeType.returnValue);
        KnbLog.info(BridgeConstants.bridgeName, LOG_TAG, "syncInvoke customData: " + apiRequest.customData);
        // The portal answers in the same call, and that string is returned to JavaScript
        // unchanged; rnCallback is only logged here.
        final String callback = portal.syncInvoke(apiRequest);

        KnbLog.info(BridgeConstants.bridgeName, LOG_TAG, "syncInvoke callback: " + callback);
        return callback;
    }

    // 这个就是异步的
    @JavascriptInterface
    @Override
    public final void asyncInvoke(final String invokeParams, final String sessionId, final String rnCallback) {
        if (PatchProxy.isSupport(new Object[]{invokeParams, sessionId, rnCallback}, this, changeQuickRedirect, false, "489fe8cf99508e01e2d0cb6617f8638a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{invokeParams, sessionId, rnCallback}, this, changeQuickRedirect, false, "489fe8cf99508e01e2d0cb6617f8638a");
            return;
        }

        KnbLog.info(BridgeConstants.bridgeName, LOG_TAG, "asyncInvoke params: " + invokeParams + ", sessionId: " + sessionId + ", invokeKey: " + rnCallback);


        // 指出了，接口调用和回调方式, 指定接口调用为 callbackValue
        final ApiRequest3 apiRequest = buildInvokeResult(invokeParams, windowContextIds.contains(sessionId), ApiResponse.InvokeType.callbackValue);
        KnbLog.info(BridgeConstants.bridgeName, LOG_TAG, "syncInvoke customData: " + apiRequest.customData);

        // Returns once the request is handed off. The callback keeps sessionId and rnCallback, so
        // a later reply goes to the same caller.
        this.portal.asyncInvoke(apiRequest, new ApiCallback<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // 成功回调
            @Override
            public final void onSuccess(String result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "6d756c1d991acfb09fbfcd071bab0086", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "6d756c1d991acfb09fbfcd071bab0086");
                    return;
                }

                KnbLog.info(BridgeConstants.bridgeName, LOG_TAG, "asyncInvoke callback: " + result);
                try {
                    // Success and failure both pass their result string to invokeKnbBridgeBack
                    // with the same arguments, so the page tells them apart only by the content of
                    // the result.
                    KnbBridgeInjector.invokeKnbBridgeBack(result, BridgeChannel.this.knbContext, sessionId, rnCallback);
                } catch (Exception e) {
                    // A failure to deliver the result is logged and reported as a bridge context
                    // error instead of being thrown back into the portal.
                    KnbLog.error(BridgeConstants.bridgeName, LOG_TAG, "asyncInvoke callback error: " + e);
                    BridgeChannel.this.knbContext.getRawView().reportError("invokeApiError", KnbError.BRIDGE_CONTEXT_ERROR);
                }

            }

            // 失败回调
            @Override
            public final void onFailure(String result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "7b26b713e82af755313215603eca3d5f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "7b26b713e82af755313215603eca3d5f");
                    return;
                }

                KnbLog.warn(BridgeConstants.bridgeName, LOG_TAG, "异步桥，失败回调结果" + result);
                try {
                    // Same delivery and error path as onSuccess, so a failed API still reaches its
                    // JavaScript callback.
                    KnbBridgeInjector.invokeKnbBridgeBack(result, BridgeChannel.this.knbContext, sessionId, rnCallback);
                } catch (Exception e) {
                    KnbLog.error(BridgeConstants.bridgeName, LOG_TAG, "asyncInvoke callback error: " + e);
                    BridgeChannel.this.knbContext.getRawView().reportError("invokeApiError", KnbError.BRIDGE_CONTEXT_ERROR);
                }
            }
        });
    }

    //这些是 生命周期

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.isSupport(new Object[]{newConfig}, this, changeQuickRedirect, false, "e3dafb0a195213bf28bd18086958acd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newConfig}, this, changeQuickRedirect, false, "e3dafb0a195213bf28bd18086958acd3");
            return;
        }

        // A null configuration is logged and dropped. Otherwise the event named
        // onConfigurationChanged carries the Configuration object itself.
        if (newConfig != null) {
            this.portal.dispatchEvent("onConfigurationChanged", newConfig);
        } else {
            KnbLog.error(BridgeConstants.bridgeName, LOG_TAG, "新配置对象为 null，无法发送事件.");
        }
    }

    @Override
    public final void onDestroy() {
        // Unlike the invoke methods, the lifecycle forwards check portal for null and have no
        // patch dispatch.
        if (this.portal != null) {
            this.portal.pageLifecycleDispatcher.onDestroy();
        }
    }

    @Override
    public final void onCreate() {
        // Forwarded to the portal's page lifecycle dispatcher, the same way as the other lifecycle
        // methods here.
        if (this.portal != null) {
            this.portal.pageLifecycleDispatcher.onCreate();
        }
    }

    @Override
    public final void onResume() {
        if (this.portal != null) {
            this.portal.pageLifecycleDispatcher.onResume();
        }
    }

    @Override
    public final void onPause() {
        if (this.portal != null) {
            this.portal.pageLifecycleDispatcher.onPause();
        }
    }

    @Override
    public final void onStop() {
        if (this.portal != null) {
            this.portal.pageLifecycleDispatcher.onStop();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go straight to the registry shared with KnbActivityContext; no portal
        // check is made here.
        resultDispatcher.handleActivityResult(requestCode, resultCode, data);
    }
}
