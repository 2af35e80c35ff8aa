/*
 * Declares a POST call that takes no parameters and emits a BaseResponse holding a
 * WeightUnitListData.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightUnitListData;

import rx.Observable;

public interface FoodWeightUnitBuilder {

    @POST("/api/product/getComponent")
    Observable<BaseResponse<WeightUnitListData>> getWeightUnit();

}
