/*
 * Form-encoded POST to api/retail/logistics/order/self that sends the order view id and the delay
 * flag as fields and emits the typed verify response.
 */
package com.sankuai.meituan.retail.card2.health.usecase;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface HealthOrderSelfCountVerifyService {
    @FormUrlEncoded
    @POST("api/retail/logistics/order/self")
    Observable<HealthOrderSelfCountVerifyResponse> request(@Field("orderViewId") String orderViewId, @Field("isDelayDispatchOrder") String delay);
}
