/*
 * Exposes a "prerender" bridge method that converts the launch parameters to KnbPageParams and
 * asks PrerenderManager to prerender the URL in the caller's activity, then reports the outcome to
 * the bridge callback.
 */
package com.meituan.android.knb.bridge.api.msi_api;

import com.meituan.android.knb.bridge.api.model.PrerenderParam;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.core.prerender.PrerenderManager;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.knb.protocol.PrerenderResult;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;

public class PrerenderApi implements IMsiApi {

    public static final String TAG = "PrerenderApi";
    public static final String PRERENDER_METHOD = "prerender";

    @MsiApiMethod(name = PRERENDER_METHOD, request = PrerenderParam.class, scope = "knb")
    public void prerender(PrerenderParam param, MsiCallback callback) {
        try {
            // A null param throws here, and the catch block reports it as a 500.
            String url = param.url;
            KnbPageParams knbPageParams = StartupParamsUtils.fromParams(param.launchParams);
            PrerenderResult result = PrerenderManager.getInstance().prerender(
                    callback.msiContext.getActivity(), url, knbPageParams);
            // Every result other than CALL_SUCCESS becomes a 400 carrying that result's own
            // message and code 29999.
            if (result != PrerenderResult.CALL_SUCCESS) {
                KnbLog.warn("knb_bridge", TAG, "预渲染通用桥调用失败");
                callback.onError(400, result.getMessage(), ApiError.error(29999));
                return;
            }
            // Success carries no payload.
            callback.onSuccess(null);
        } catch (Exception e) {
            KnbLog.error("knb_bridge", TAG, "预渲染通用桥异常", e);
            // Every exception, including one thrown by PrerenderManager, is reported as 500 with
            // code 57998.
            callback.onError(500, "预渲染通用桥异常", ApiError.error(57998));
        }
    }
}
