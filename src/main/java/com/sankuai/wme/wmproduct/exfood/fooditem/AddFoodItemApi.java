/*
 * Declares the form-encoded POST that saves or updates a product. Every field is sent as a string,
 * including the serialized spuVo and the counts and timings, and the reply payload is parsed as a
 * BoxFeeConfig.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;

import rx.Observable;

public interface AddFoodItemApi {
    /**
     * 保存、更新商品
     */
    @FormUrlEncoded
    @POST("api/product/saveSpu")
    Observable<BaseResponse<BoxFeeConfig>> addFoodItem(
            @Field("spuVo") String spuVo,
            @Field("costTime") String costTime,
            @Field("type") String type,
            @Field("picTime") String picTime,
            @Field("picType") String picType,
            @Field("skuCount") String skuCount);
}
