/*
 * Declares one form-encoded POST call that applies a single sale-time value to several products at
 * once; both fields are sent as plain strings and the reply is a bare BaseResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface FoodSaleTimeBatchRequestService {
    /**
     * 批量设置售卖时间
     */
    @FormUrlEncoded
    @POST("api/product/batchSetShippingTimeX")
    Observable<BaseResponse> request(@Field("spuIds") String spuIds,
                                        @Field("shippingTimeX") String shippingTimeX);
}
