/*
 * Declares a form-encoded POST to api/retail/getAllTag that passes inRecycleBin and sellStatus as
 * string fields and parses the reply as FoodTagResponse.
 */
package com.sankuai.meituan.retail.modules.food.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetFoodTAGRequestService {
    @FormUrlEncoded
    @POST("api/retail/getAllTag")
    Observable<FoodTagResponse> request(@Field("inRecycleBin") String inRecycleBin, @Field("sellStatus") String sellStatus);
}
