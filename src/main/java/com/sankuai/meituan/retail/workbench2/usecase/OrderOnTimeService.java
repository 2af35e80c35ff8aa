/*
 * Declares two parameterless POSTs for the exception-tab on-time reminder. One returns the
 * reminder as an OrderOnTimeResponse, and the other shuts the reminder and returns a String
 * payload.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.sankuai.meituan.retail.workbench2.model.OrderOnTimeResponse;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface OrderOnTimeService {

    /**
     * 及时接口
     */
    @POST("api/retail/uni/order/distribution/exceptionTab/remind")
    Observable<BaseResponse<OrderOnTimeResponse>> queryOnTimeRemind();

    @POST("api/retail/uni/order/distribution/exceptionTab/remind/shut")
    Observable<BaseResponse<String>> queryOnTimeShut();

}
