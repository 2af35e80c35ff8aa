/*
 * Serves a main-frame document from a prefetched copy when the prefetch module accepts its URL.
 * shouldIntercept looks up the KNB_PREFETCH_DOC module on the shared context and asks it about the
 * URL. intercept then asks that same module to build the response and reports start and end events
 * to the view around the call. If no response is built or anything throws, the request goes on
 * through chain.proceed to the rest of the chain.
 */
package com.meituan.android.knb.request.interceptor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.docPrefetch.DocPrefetchModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.request.IKnbRequestInterceptor;
import com.meituan.android.knb.request.constants.RequestConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.robust.ChangeQuickRedirect;

public final class DocPrefetchInterceptor implements IKnbRequestInterceptor {

    public static final String TAG = "KnbDocPrefetchInterceptor";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(270193920002821285L);
    }

    public final KnbContext bridge;

    public DocPrefetchInterceptor(KnbContext bridge) {
        this.bridge = bridge;
    }

    @Override
    public boolean shouldIntercept(@Nullable MTWebResourceRequest request) {
        // Null requests and subresource requests are declined, so only the top-level document is
        // eligible.
        if (request == null || !request.isForMainFrame()) {
            return false;
        }
        KnbNamed prefetchModule = bridge.getModule(KnbModuleType.KNB_PREFETCH_DOC);
        // A missing module, or one of another type, declines the request instead of throwing.
        if (!(prefetchModule instanceof DocPrefetchModule)) {
            return false;
        }
        return ((DocPrefetchModule) prefetchModule).shouldPrefetch(request.getUrl().toString());
    }

    @NonNull
    @Override
    public PRIORITY getPriority() {
        return PRIORITY.DOC_PREFETCH;
    }

    @Nullable
    @Override
    public MTWebResourceResponse intercept(@NonNull Chain chain) {
        KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "主文档预请求拦截");
        try {
            // If getRawView returns null, the NullPointerException is caught below and the request
            // falls back to chain.proceed.
            bridge.getRawView().reportEvent("knb.load.docPrefetch.interceptor.start");
            KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "主文档预请求拦截-同步等待主文档预请求加载完成");
            // The cast relies on shouldIntercept having found a DocPrefetchModule. A null module
            // or a different type throws inside the try and ends in the fallback.
            MTWebResourceResponse response = ((DocPrefetchModule) bridge.getModule(KnbModuleType.KNB_PREFETCH_DOC)).buildResponse();
            if (response != null) {
                KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "主文档预请求拦截成功");
                return response;
            } else {
                KnbLog.warn(bridge, RequestConstants.MODULE_NAME, TAG, "主文档预请求拦截失败，继续链式处理");
                return chain.proceed(chain.request());
            }
        } catch (Exception e) {
            KnbLog.error(bridge, RequestConstants.MODULE_NAME, TAG, "主文档预请求拦截异常", e);
            return chain.proceed(chain.request());
        } finally {
            // The end event is sent on every path, fallbacks included. A failure while sending it
            // is swallowed, because an exception thrown from finally would replace the response
            // already chosen.
            try {
                bridge.getRawView().reportEvent("knb.load.docPrefetch.interceptor.end");
            } catch (Exception e) {
                //ignore
            }
        }
    }

}
