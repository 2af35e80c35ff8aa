/*
 * Receives the response to a touch-matrix report. A successful response is ignored, and errors go
 * to the default handling in ResponseSubscriber.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import org.json.JSONObject;

public final class TouchMatrixReportCallback extends ResponseSubscriber<BaseResponse<JSONObject>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
        // Leaves error handling entirely to the superclass; nothing extra is done here.
        super.handleError(responseWrapper);
    }
}
