/*
 * Declares one form-encoded POST call taking wmPoiId and spuId as form fields and emitting a
 * BaseResponse around an OptimizedInfoResponse.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.food.edit.optimize.OptimizedInfoResponse;

import rx.Observable;

/**
 * 获取待完善商品详情
 */

public interface ProductToBeOptimizeBuilder {

    /**
     * Both longs go into one form body as their decimal text, so each call needs both ids.
     */
    @FormUrlEncoded
    @POST("/api/productAssistant/questionsDetail")
    Observable<BaseResponse<OptimizedInfoResponse>> request(
            @Field("wmPoiId") long wmPoiId,
            @Field("spuId") long spuId);
}
