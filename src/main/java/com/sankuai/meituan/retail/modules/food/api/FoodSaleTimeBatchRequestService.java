/*
 * Declares a form-encoded POST to api/product/batchSetShippingTimeX that sends spuIds and
 * shippingTimeX as string fields, and delivers the reply through the returned Observable.
 */
package com.sankuai.meituan.retail.modules.food.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface FoodSaleTimeBatchRequestService {
    @FormUrlEncoded
    @POST("api/product/batchSetShippingTimeX")
    Observable<BaseResponse> request(@Field("spuIds") String spuIds, @Field("shippingTimeX") String shippingTimeX);
}
