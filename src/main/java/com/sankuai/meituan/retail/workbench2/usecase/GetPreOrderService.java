/*
 * Exposes one parameterless POST that returns the undelivered-order count as an Integer inside
 * BaseResponse, through an RxJava Observable.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface GetPreOrderService {
    @POST("api/retail/order/v5/unDeliver/orderCount")
    Observable<BaseResponse<Integer>> getPreCount();
}
