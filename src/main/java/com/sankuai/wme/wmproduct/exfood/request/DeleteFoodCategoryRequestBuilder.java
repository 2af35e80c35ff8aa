/*
 * Declares a Retrofit call that posts a single tag id as a form field to the tag deletion path and
 * emits an untyped base response.
 */
package com.sankuai.wme.wmproduct.exfood.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface DeleteFoodCategoryRequestBuilder {
    @FormUrlEncoded
    @POST("api/product/deleteTag")
    Observable<BaseResponse> request(@Field("tagId") long tagId);
}
