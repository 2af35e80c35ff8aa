/*
 * Retrofit-style service: request posts the order view id as a form field to the logistics status
 * endpoint and emits the raw StringResponse through an RxJava Observable.
 */
package com.sankuai.wme.order.today.logistic.fee;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

/**
 * 订单物流状态查询 API 接口
 */
public interface LogisticsStatusRequestBuilder {

    @FormUrlEncoded
    @POST("api/logistics/status")
    Observable<StringResponse> request(@Field("orderViewId") String orderViewId);
}
