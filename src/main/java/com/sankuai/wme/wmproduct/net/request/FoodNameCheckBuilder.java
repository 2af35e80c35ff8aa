/*
 * Declares one form-encoded POST call that sends a product name as the spuName field and emits the
 * server's BaseResponse wrapping a FoodNameCheckData.
 */
package com.sankuai.wme.wmproduct.net.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.food.edit.basic.FoodNameCheckData;

import rx.Observable;

// 商品名称合法性校验
public interface FoodNameCheckBuilder {

    /**
     * The name travels in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/reuse2/product/r/correctInputFoodName")
    Observable<BaseResponse<FoodNameCheckData>> request(
            @Field("spuName") String spuName);

}
