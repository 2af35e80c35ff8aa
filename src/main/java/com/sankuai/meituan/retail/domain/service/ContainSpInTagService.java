/*
 * Asks the containSpuInTag endpoint about spuName within the given tags and parses the reply as
 * FoodTagResponse. tagIds is one string field, so several ids reach the server as a single value.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * 检查标签下是否有SPU
 */
public interface ContainSpInTagService {

    @FormUrlEncoded
    @POST("api/retail/sink/containSpuInTag")
    Observable<FoodTagResponse> request(@Field("spuName") String spuName,
                                        @Field("tagIds") String tagIds);
}
