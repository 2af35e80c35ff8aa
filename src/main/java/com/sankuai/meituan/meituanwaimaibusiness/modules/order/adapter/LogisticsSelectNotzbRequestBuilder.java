/*
 * Declares a Retrofit-style call posting an order id and a logistics id string as form fields,
 * emitting the untyped JSONObject result wrapped in BaseResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public interface LogisticsSelectNotzbRequestBuilder {
    @FormUrlEncoded
    @POST("api/logistics/select/notzb")
    Observable<BaseResponse<JSONObject>> request(@Field("orderId") String orderId, @Field("logisticsIds") String logisticsIds);
}
