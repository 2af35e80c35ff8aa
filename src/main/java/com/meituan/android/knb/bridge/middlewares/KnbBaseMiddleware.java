/*
 * Routes each MSI API request to the matching KNB BridgeApi before and after the call runs. The
 * before-hook caches the weak references to the KNB context and to the window page info in the
 * request under "knbContext" and "knbWindowContext", looks the api up by request name with their
 * current referents, and calls beforeInvoke. The after-hook repeats the lookup and returns
 * afterInvoke's result. Until setWindowContext is called, lookups receive a null window info. An
 * api that is not found is reported and the request or response is left unchanged.
 */
package com.meituan.android.knb.bridge.middlewares;

import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.bridge.api.manager.KnbApiManager;
import com.meituan.android.knb.bridge.util.KnbBridgeInjector;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;

import java.lang.ref.WeakReference;

/**
 * knb到msi的能力作为中间件
 */
public final class KnbBaseMiddleware implements com.meituan.msi.interceptor.a {

    public static final String LOG_TAG = "KnbBaseMiddleware";

    static {
        Paladin.record(1041116871453453193L);
    }

    /**
     * Held weakly so this middleware does not keep the KNB context alive; get() may return null.
     */
    public WeakReference<KnbContext> contextRef;
    public WeakReference<KnbPageInfo> windowContextRef;

    public KnbBaseMiddleware(KnbContext knbContext) {
        contextRef = new WeakReference<>(knbContext);
    }

    /**
     * 设置窗口上下文，调用前会缓存到request中
     */
    public void setWindowContext(KnbPageInfo knbWindowContext) {
        // Replaces any earlier window reference, so only requests handled after this call see the
        // new page info.
        this.windowContextRef = new WeakReference<>(knbWindowContext);
    }

    @Override
    public void a(com.meituan.msi.api.ApiRequest request) {
        if (request == null) {
            KnbLog.debug("knb_bridge", LOG_TAG, "apiRequest is null");
            return;
        }
        // 传递Context对象
        KnbContext knbContext = null;
        if (contextRef != null) {
            // The reference itself is cached, not the context, so whoever reads it from the
            // request must call get() and handle null.
            request.cache("knbContext", contextRef);
            knbContext = contextRef.get();
        }
        KnbPageInfo knbWindowContext = null;
        if (windowContextRef != null) {
            request.cache("knbWindowContext", windowContextRef);
            knbWindowContext = windowContextRef.get();
        }

        BridgeApi bridgeApi = KnbApiManager.getInstance().getApi(request.getName(), knbWindowContext, knbContext);
        if (bridgeApi == null) {
            KnbLog.debug("knb_bridge", LOG_TAG, "api 未实现，name: " + request.getName());
            // A missing api ends the hook here, so beforeInvoke is never called for that request.
            KnbBridgeInjector.reportApiNotFound(knbContext, request.getName());
            return;
        }

        // Exceptions from beforeInvoke are logged and not rethrown; the hook returns normally.
        try {
            bridgeApi.beforeInvoke(request);
        } catch (Exception e) {
            KnbLog.debug("knb_bridge", LOG_TAG, "api 未实现，错误信息：" + e);
        }
    }

    @Override
    public Object a(com.meituan.msi.api.ApiRequest request, Object response) {
        KnbContext knbContext = contextRef.get();
        KnbPageInfo knbWindowContext = null;
        if (windowContextRef != null) {
            knbWindowContext = windowContextRef.get();
        }
        BridgeApi bridgeApi = KnbApiManager.getInstance().getApi(request.getName(), knbWindowContext, knbContext);
        if (bridgeApi == null) {
            KnbBridgeInjector.reportApiNotFound(knbContext, request.getName());
            // With no matching api, the response is returned exactly as received.
            return response;
        }
        return bridgeApi.afterInvoke(request, response);
    }
}
