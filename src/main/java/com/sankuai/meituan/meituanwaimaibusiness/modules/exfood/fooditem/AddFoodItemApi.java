/*
 * Declares a form-encoded POST of a food item to the api/product/saveSpu endpoint, whose reply
 * arrives as an Rx Observable of BaseResponse wrapping a BoxFeeConfig.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.fooditem;

import com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.model.BoxFeeConfig;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface AddFoodItemApi {
    @FormUrlEncoded
    @POST("api/product/saveSpu")
    Observable<BaseResponse<BoxFeeConfig>> addFoodItem(@Field("spuVo") String spuVo,
                                                       @Field("costTime") String costTime,
                                                       @Field("type") String type,
                                                       @Field("picTime") String picTime,
                                                       @Field("picType") String picType,
                                                       @Field("skuCount") String skuCount);
}
