/*
 * Service that posts two filter fields to a getAllTag endpoint whose path segment is chosen per
 * call, and emits the tag list wrapped in a FoodTagResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;

import rx.Observable;

/**
 * 获取食品标签
 *
 */
public interface GetFoodTAGRequestService {


    /**
     * The type argument replaces {type} in the path, so passing "x" posts to api/x/getAllTag.
     */
    @FormUrlEncoded
    @POST("api/{type}/getAllTag")
    Observable<FoodTagResponse> request(@Path("type") String type,
                                           @Field("inRecycleBin") String inRecycleBin,
                                           @Field("sellStatus")String sellStatus);
}
