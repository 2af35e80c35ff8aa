/*
 * Synchronous counterpart of the prefetch data API. syncInvoke validates the request and reads the
 * prefetched entry with PrefetchHelper.prefetchSync, then both reports through the MsiCallback and
 * returns a value. Accepted data, with status "loading" or "success", is returned as is. Every
 * failure sends an error to the callback and returns EmptyResponse.INSTANCE, so no path returns
 * null.
 */
package com.meituan.android.knb.bridge.api.webview_api;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.data.prefetch.protocol.PrefetchData;
import com.meituan.android.knb.bridge.api.SyncInvoker;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.prefetch.PrefetchHelper;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.msi.bean.MsiCallback;

@Keep
public class SyncPrefetchDataApi extends BaseWebViewApi implements SyncInvoker {

    public SyncPrefetchDataApi(KnbContext knbContext) {
        super(knbContext);
    }

    @Keep
    @Override
    public Object syncInvoke(MsiCallback callback, Object arg) throws Exception {
        // 类型不对
        if (!(arg instanceof PrefetchDataRequest)) {
            callback.onError(400, "参数格式错误", ApiError.error(29999));
            return EmptyResponse.INSTANCE;
        }
        PrefetchDataRequest param = (PrefetchDataRequest) arg;
        String templateId = param.prefetchId;
        String key = param.key;
        if (TextUtils.isEmpty(templateId) || TextUtils.isEmpty(key)) {
            return handleInvalidParam(callback, "参数错误");
        }
        PrefetchData prefetchData = PrefetchHelper.prefetchSync(templateId, key);
        // 处理预请求的状态
        if (prefetchData == null) {
            KnbLog.error("knb_bridge", "prefetch-log", "sync invoke:response is null");
            return handlePrefetchFailed(callback, "fail");
        }
        // prefetch状态不为loading 和 success, 认作失败
        if (!TextUtils.equals(prefetchData.getStatus(), "loading")
                && !TextUtils.equals(prefetchData.getStatus(), "success")) {
            // Any status other than loading or success, null included, counts as a failure. Here
            // the caller gets the fixed failure message rather than the status text.
            KnbLog.error("knb_bridge", "prefetch-log", "sync invoke:response status exception " + prefetchData.getResponse());
            return handlePrefetchFailed(callback, prefetchData.getStatus());
        }
        // 上报strategy
        KnbRaptorReporter rawView = mKnbContext.getRawView();
        // The strategy report is sent for both accepted statuses, while the load-success event is
        // reported only for success.
        rawView.sendApiRequest(rawView.buildStrategyMap("prefetch"));
        if (TextUtils.equals(prefetchData.getStatus(), "success")) {
            mKnbContext.getRawView().reportEvent("knb.prefetch.load.success");
        }
        callback.onSuccess(prefetchData);
        KnbLog.info("knb_bridge", "prefetch-log", "sync invoke:response is success");
        return prefetchData;
    }

    /**
     * Returns EmptyResponse so that syncInvoke can return a validation failure directly.
     */
    private EmptyResponse handleInvalidParam(MsiCallback callback, String message) {
        callback.onError(400, message, ApiError.error(29999));
        return EmptyResponse.INSTANCE;
    }

    /**
     * Every prefetch failure maps to a 500 with code 57998 and the same message.
     */
    private EmptyResponse handlePrefetchFailed(MsiCallback callback, String status) {
        callback.onError(500, "预请求失败", ApiError.error(57998));
        return EmptyResponse.INSTANCE;
    }
}
