/*
 * Declares one form-encoded POST call that posts wmPoiId as a form field and emits a BaseResponse
 * carrying FoodOptimizeData.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.food.data.FoodOptimizeData;

import rx.Observable;

/**
 * 待完善商品列表
 */

public interface ProductOptimizeSummaryBuilder {

    @FormUrlEncoded
    @POST("/api/productAssistant/management")
    Observable<BaseResponse<FoodOptimizeData>> request(
            @Field("wmPoiId") long wmPoiId);

}
