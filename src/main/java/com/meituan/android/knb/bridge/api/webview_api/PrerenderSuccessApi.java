/*
 * Bridge API a page calls to announce that prerendering succeeded. It accepts the call only when
 * the context's prerender module is a PrerenderController whose isReady is true; otherwise it
 * fails with API_EXCEPTION and ERROR_CODE.
 */
package com.meituan.android.knb.bridge.api.webview_api;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.protocol.prerender.PrerenderController;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.MsiCallback;

final public class PrerenderSuccessApi extends BaseWebViewApi implements AsyncInvoker {

    public PrerenderSuccessApi(KnbContext knbContext) {
        super(knbContext);
    }

    /**
     * 预渲染成功
     */
    @Override
    final public void asyncInvoke(final MsiCallback callback, final Object arg) throws Exception {

        KnbNamed prerenderModule = mKnbContext.getModule(KnbModuleType.KNB_PRERENDER);
        // A null module also fails the instanceof test, so no separate null check is needed.
        if (!(prerenderModule instanceof PrerenderController) || !((PrerenderController) prerenderModule).isReady()) {
            KnbLog.error("knb_bridge", LOG_TAG, "current is not prerender mode, prerenderSuccess failed");
            callback.onError(ApiResponse.API_EXCEPTION, "非预渲染模式", ApiError.error(ERROR_CODE));
            return;
        }
        KnbLog.info("knb_bridge", LOG_TAG, "current is prerender mode, prerenderSuccess ok");
        // The callback is answered before the success event is reported, so an exception from
        // reportEvent comes after the page already has its success reply.
        callback.onSuccess(null);
        mKnbContext.getRawView().reportEvent("knb.prerender.success");
    }

    public static final String LOG_TAG                      = "PrerenderSuccessApi";
    public static final int    ERROR_CODE                   = 10001;
}
