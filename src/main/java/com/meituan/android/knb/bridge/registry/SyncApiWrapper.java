/*
 * Exposes the synchronous prefetch call "prefetchDataSync" in the "knb" scope as an MSI method
 * that returns its result directly. syncPrefetchData passes its request and callback to
 * syncInvoke. syncInvoke reads the KnbContext and KnbPageInfo cached against the callback's
 * apiRequest, looks up the BridgeApi by name through KnbApiManager, and calls it when it is a
 * SyncInvoker. On a miss or exception the error goes out through the callback and null is
 * returned.
 */
package com.meituan.android.knb.bridge.registry;

import android.support.annotation.Keep;
import android.util.Log;

import com.meituan.android.data.prefetch.protocol.PrefetchData;
import com.meituan.android.knb.bridge.api.SyncInvoker;
import com.meituan.android.knb.bridge.api.webview_api.PrefetchDataRequest;
import com.meituan.android.knb.bridge.api.manager.KnbApiManager;
import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.bridge.util.BridgeScriptLoader;
import com.meituan.android.knb.bridge.util.KnbBridgeInjector;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * KNB通用容器API-同步处理
 */
@Keep
public class SyncApiWrapper implements IMsiApi {

    public static final String TAG = "SyncApiWrapper";
    /**
     * Static hook checked by PatchProxy.isSupport at the start of each method; when it reports a
     * replacement, the dispatched result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4034762436087154297L);
    }

    // ==================== 场外预请求API ====================

    @MsiApiMethod(name = "prefetchDataSync", request = PrefetchDataRequest.class, scope = "knb")
    public PrefetchData syncPrefetchData(PrefetchDataRequest prefetchDataRequest, MsiCallback msiCallback) {
        Object[] args = {prefetchDataRequest, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "caff94349321bafcbb05a8e94f7f09cb",
                4611686018427387904L)) {
            return (PrefetchData) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "caff94349321bafcbb05a8e94f7f09cb");
        }
        Object invokeResult = syncInvoke("prefetchDataSync", prefetchDataRequest, msiCallback);
        // A null result and a non-PrefetchData object both fall to the else branch. For example,
        // when syncInvoke has already answered NOT_IMPLEMENT through the callback and returned
        // null, this still logs the type error and returns null.
        if (invokeResult instanceof PrefetchData) {
            return (PrefetchData) invokeResult;
        } else {
            Log.e(TAG, "返回类型错误");
        }
        return null;
    }

    // ==================== 统一同步调用方法 ====================

    /**
     * 统一的同步调用方法，供所有同步API使用
     *
     * @param apiName     API名称
     * @param params      请求参数（可为null）
     * @param msiCallback MSI回调对象
     * @return 调用结果（可为null）
     */
    @Keep
    private Object syncInvoke(String apiName, Object params, MsiCallback msiCallback) {
        Object[] args = {apiName, params, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c89eceff024bd15d3983e8df9c849af1",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c89eceff024bd15d3983e8df9c849af1");
        }
        try {
            KnbContext knbContext = (KnbContext) BridgeScriptLoader.getWeakCache(msiCallback.apiRequest, "knbContext");
            KnbPageInfo windowContext = (KnbPageInfo) BridgeScriptLoader.getWeakCache(msiCallback.apiRequest, "knbWindowContext");
            BridgeApi implementApi = KnbApiManager.getInstance().getApi(apiName, windowContext, knbContext);
            Object syncInvokeResult = null;
            // instanceof is false for a null lookup result, so an unknown name and an
            // implementation that is not a SyncInvoker both end in the throw below.
            if (implementApi instanceof SyncInvoker) {
                syncInvokeResult = ((SyncInvoker) implementApi).syncInvoke(msiCallback, params);
            } else {
                KnbBridgeInjector.reportApiNotFound(knbContext, apiName);
                throw new Exception("API 暂未实现");
            }
            return syncInvokeResult;
        } catch (Exception e) {
            KnbLog.logError("knb_bridge", TAG, "API: " + apiName + " 未找到实现方法", e);
            // Every exception, including one thrown inside the implementation's syncInvoke, is
            // answered with NOT_IMPLEMENT through the callback. After that, null is also returned
            // to the caller.
            msiCallback.respond(ApiResponse.NOT_IMPLEMENT, "API: " + apiName + " 未找到实现方法: " + e.getMessage(), ApiError.fromException(e));
        }
        return null;
    }
}
