/*
 * Bridge entry that hands a page its prefetched data asynchronously. It checks the request, then
 * asks PrefetchHelper.prefetchAsync for the entry under the prefetch id and key. It answers the
 * MsiCallback from inside the completion lambda. A result counts as usable only while its status
 * is "loading" or "success", and every usable result also sends a prefetch strategy report through
 * the context's raw view.
 */
package com.meituan.android.knb.bridge.api.webview_api;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.prefetch.PrefetchHelper;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;

@Keep
public class AsyncPrefetchDataApi extends BaseWebViewApi implements AsyncInvoker {

    public AsyncPrefetchDataApi(KnbContext knbContext) {
        super(knbContext);
    }

    @Keep
    @Override
    public void asyncInvoke(MsiCallback callback, Object arg) throws Exception {
        // 类型不对
        if (!(arg instanceof PrefetchDataRequest)) {
            callback.onError(400, "参数格式错误", ApiError.error(29999));
            return;
        }
        PrefetchDataRequest param = (PrefetchDataRequest) arg;
        String key = param.key;
        String templateId = param.prefetchId;
        // Both prefetchId and key are required; if either is null or empty, the call fails with a
        // 400 before any prefetch lookup starts.
        if (TextUtils.isEmpty(templateId) || TextUtils.isEmpty(key)) {
            callback.onError(400, "参数错误", ApiError.error(29999));
            return;
        }
        PrefetchHelper.prefetchAsync(templateId, key, prefetchData -> {
            // 处理预请求的状态
            if (prefetchData == null) {
                callback.onError(500, "fail", ApiError.error(57998));
                KnbLog.error("knb_bridge", "prefetch-log", "async invoke:response is null");
                return;
            }
            // prefetch状态不为loading 和 success, 认作失败
            if (!TextUtils.equals(prefetchData.getStatus(), "loading") && !TextUtils.equals(prefetchData.getStatus(), "success")) {
                callback.onError(500, prefetchData.getStatus(), ApiError.error(57998));
                KnbLog.error("knb_bridge", "prefetch-log", "async invoke:response status exception " + prefetchData);
            } else {
                // 上报strategy
                KnbRaptorReporter rawView = mKnbContext.getRawView();
                rawView.sendApiRequest(rawView.buildStrategyMap("prefetch"));
                // The strategy report above goes out for both accepted statuses, but the
                // load-success event is reported only for "success".
                if (TextUtils.equals(prefetchData.getStatus(), "success")) {
                    mKnbContext.getRawView().reportEvent("knb.prefetch.load.success");
                }
                callback.onSuccess(prefetchData);
                KnbLog.info("knb_bridge", "prefetch-log", "async invoke:" + prefetchData);
            }
        });
    }
}
