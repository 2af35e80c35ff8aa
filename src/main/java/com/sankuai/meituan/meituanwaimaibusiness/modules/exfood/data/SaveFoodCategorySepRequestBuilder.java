/*
 * Retrofit-style service declaration. request posts a parent tag id, together with its tag ids
 * packed into one string field, to api/product/saveTagSeq and returns an untyped BaseResponse
 * through an rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface SaveFoodCategorySepRequestBuilder {
    @FormUrlEncoded
    @POST("api/product/saveTagSeq")
    Observable<BaseResponse> request(@Field("parentTagId") long parentTagId, @Field("tagIds") String tagIds);
}
