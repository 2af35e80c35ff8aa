/*
 * Declares a parameterless POST to the refund time signature path whose reply payload is a single
 * String.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface RefundTimeSignatureRequestBuilder {
    @POST("api/order/v5/refundTime/signature")
    Observable<BaseResponse<String>> request();
}
