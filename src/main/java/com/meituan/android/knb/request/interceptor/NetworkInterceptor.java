/*
 * Loads requests through KnbRetrofitUtils. shouldIntercept takes any non-null request whose URL
 * the KNB_DOM_CACHE module reports as cacheable. intercept passes the shared context and the
 * request to KnbRetrofitUtils.loadResource and returns the response. A null result or any
 * exception sends the request on through chain.proceed, so the chain continues without this
 * interceptor's response.
 */
package com.meituan.android.knb.request.interceptor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.domcache.DomCacheModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.request.IKnbRequestInterceptor;
import com.meituan.android.knb.request.KnbRetrofitUtils;
import com.meituan.android.knb.request.constants.RequestConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NetworkInterceptor implements IKnbRequestInterceptor {

    static {
        Paladin.record(-8426370161242186290L);
    }

    public static final String TAG = "KnbNetworkInterceptor";
    public static ChangeQuickRedirect changeQuickRedirect;

    public final KnbContext bridge;

    public NetworkInterceptor(KnbContext loader) {
        this.bridge = loader;
    }

    @Override
    public boolean shouldIntercept(@Nullable final MTWebResourceRequest request) {
        // If PatchProxy.isSupport accepts these arguments, the patched result from accessDispatch
        // is returned and the checks below are skipped.
        Object[] args = {request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ea4633d0bb8fa1ad75f2670de85e04e6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ea4633d0bb8fa1ad75f2670de85e04e6");
        }
        // Null requests are declined before any module lookup.
        if (request == null) {
            return false;
        }
        // Uses the DOM cache module's isCacheable, the same test DomCacheInterceptor applies.
        // There is no main-frame check here, so subresource requests with cacheable URLs are taken
        // as well. A missing module or a wrong type declines the request.
        KnbNamed domCacheModule = this.bridge.getModule(KnbModuleType.KNB_DOM_CACHE);
        if (!(domCacheModule instanceof DomCacheModule)) {
            return false;
        }
        return ((DomCacheModule) domCacheModule).isCacheable(request.getUrl().toString());
    }

    @NonNull
    @Override
    public PRIORITY getPriority() {
        return PRIORITY.NETWORK;
    }

    @Nullable
    @Override
    public MTWebResourceResponse intercept(@NonNull final Chain chain) {
        // Same patch dispatch as above: when PatchProxy supports the call, its result replaces the
        // whole body.
        Object[] args = {chain};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e2089ee0d7b3b5588c71315c3598cd7c",
                4611686018427387904L)) {
            return (MTWebResourceResponse) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e2089ee0d7b3b5588c71315c3598cd7c");
        }
        KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "网络库拦截");
        try {
            // Called directly on the calling thread. A null result means the network library
            // produced no response for this request.
            final MTWebResourceResponse response = KnbRetrofitUtils.loadResource(bridge, chain.request());
            if (response != null) {
                KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "网络库拦截成功");
                return response;
            } else {
                KnbLog.warn(bridge, RequestConstants.MODULE_NAME, TAG, "网络库拦截失败，继续链式拦截");
                // Falls back to the rest of the chain with the same request, so a miss here still
                // lets the request load.
                return chain.proceed(chain.request());
            }
        } catch (Exception e) {
            KnbLog.error(bridge, RequestConstants.MODULE_NAME, TAG, "网络库拦截异常", e);
            // Any exception from loadResource falls back the same way. It is logged but not
            // rethrown.
            return chain.proceed(chain.request());
        }
    }

}
