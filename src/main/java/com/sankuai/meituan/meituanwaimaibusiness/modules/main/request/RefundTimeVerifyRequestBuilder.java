/*
 * Declares a parameterless POST to the refund time verify path whose payload is parsed into
 * RefundTime.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface RefundTimeVerifyRequestBuilder {
    @POST("api/order/v5/refundTime/verify")
    Observable<BaseResponse<RefundTime>> request();
}
