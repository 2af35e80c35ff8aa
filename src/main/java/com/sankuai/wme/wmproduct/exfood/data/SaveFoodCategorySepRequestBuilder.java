/*
 * Saves the order of the second-level categories under one parent: the parent id is sent as
 * parentTagId, and the child ids are sent in tagIds as one string that the caller has already
 * formatted.
 */
package com.sankuai.wme.wmproduct.exfood.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 使用 POST 请求
 * <p>
 * <p>调整二级抽取类目时
 */
public interface SaveFoodCategorySepRequestBuilder {

    @FormUrlEncoded
    @POST("api/product/saveTagSeq")
    Observable<BaseResponse> request(@Field("parentTagId") long tagId, @Field("tagIds") String secondSepList);
}
